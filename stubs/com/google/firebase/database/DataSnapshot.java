// Stand-in for com.google.firebase.database.DataSnapshot: an unchanging copy of the value at one
// location of the local Firebase Realtime Database stand-in.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    /** A node (Map), a leaf (String, Long, Double, Boolean), or null when there is no value. */
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The last key of the location; null for the root. */
    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** A String, Long, Double, Boolean, Map<String, Object> or List<Object>; null when there is no value. */
    public Object getValue() {
        return Values.toJava(value);
    }

    /**
     * Builds the value as the given class: a model object through its public no-argument
     * constructor and setX setters or public fields, nested objects alike; null when there is no value.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> type) {
        return value == null ? null : (T) Values.convert(value, type);
    }

    /** The snapshot at the slash-separated path below this one. */
    public DataSnapshot child(String path) {
        Object node = value;
        String childKey = key;
        for (String part : Values.normalizePath(path).split("/")) {
            if (!part.isEmpty()) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
                childKey = part;
            }
        }
        return new DataSnapshot(childKey, node);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    /** The direct children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }
}
