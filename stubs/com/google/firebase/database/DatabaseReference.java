// Stand-in for com.google.firebase.database.DatabaseReference: a location in the local Firebase
// Realtime Database stand-in.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** The location at the slash-separated path below this one. */
    public DatabaseReference child(String path) {
        String child = Values.normalizePath(path);
        return new DatabaseReference(database, this.path.isEmpty() ? child : this.path + "/" + child);
    }

    /**
     * Replaces the value here: Strings, numbers, booleans, Maps and Lists as themselves, other
     * objects by their public getX/isX getters and public fields (less @Exclude ones); null removes.
     */
    public Task<Void> setValue(Object value) {
        return database.write(Collections.singletonMap(path, value));
    }

    /** Sets each value at its (slash-separated) path below this location, in one write. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            values.put(child(entry.getKey()).path, entry.getValue());
        }
        return database.write(values);
    }

    /** Told the current value, then again whenever a write changes it, until removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener, false);
        return listener;
    }

    /** Told the current value once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addListener(path, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }
}
