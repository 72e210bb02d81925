// Part of the stand-in for the Firebase Realtime Database (com.google.firebase.database): converts
// between app values (model objects, Maps, Lists, Strings, numbers, booleans) and the stored tree,
// where a node is a Map ordered by key and a leaf is a String, Long, Double or Boolean.
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Values is called by FirebaseDatabase: toPlain turns each written value into the stored tree,
 * copy hands readers a detached copy, and toJava or convert rebuild app values from it. Every node
 * is a TreeMap sorted by KEY_ORDER, so index keys come out in numeric order, which toJava relies
 * on when it fills a List front to back. put drops null children, so a node left empty becomes
 * null, meaning "no value".
 */
final class Values {

    /** Keys that are array indexes come first in numeric order, then the others in text order. */
    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = index(a);
        Integer y = index(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private Values() {
    }

    static Map<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    /** "a//b/" -> "a/b"; throws for a key holding '.', '#', '$', '[' or ']'. */
    static String normalizePath(String path) {
        StringBuilder result = new StringBuilder();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                result.append(result.length() == 0 ? "" : "/").append(checkKey(key));
            }
        }
        return result.toString();
    }

    static String checkKey(String key) {
        // Firebase also rejects keys holding ASCII control characters (0 to 31 and 127) and keys
        // longer than 768 bytes; this stub accepts both and checks only '/', '.', '#', '$', '[',
        // ']' and emptiness.
        if (!key.matches("[^/.#$\\[\\]]+")) {
            throw new DatabaseException("Invalid key: " + key
                    + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
        }
        return key;
    }

    /** Converts an app value to the stored form; null (or an empty node) means "no value". */
    @SuppressWarnings("unchecked")
    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return number((Number) value);
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value.getClass().isArray()) {
            throw new DatabaseException("Serializing arrays is not supported, use Lists instead");
        }
        Map<String, Object> node = newNode();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                put(node, checkKey((String) entry.getKey()), toPlain(entry.getValue()));
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<Object>) value) {
                put(node, String.valueOf(i++), toPlain(item));
            }
        } else {
            for (Method getter : value.getClass().getMethods()) {
                String name = propertyName(getter);
                if (name != null) {
                    put(node, name, toPlain(invoke(getter, value)));
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(Exclude.class)
                        && !node.containsKey(field.getName())) {
                    try {
                        put(node, field.getName(), toPlain(field.get(value)));
                    } catch (IllegalAccessException e) {
                        throw new DatabaseException("Cannot read field " + field.getName(), e);
                    }
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    /** The stored form as the app sees it: nodes become Maps, or Lists when the keys are indexes. */
    static Object toJava(Object plain) {
        if (!(plain instanceof Map)) {
            return plain;
        }
        Map<?, ?> node = (Map<?, ?>) plain;
        int max = -1;
        for (Object key : node.keySet()) {
            Integer index = index((String) key);
            max = index == null ? Integer.MAX_VALUE : Math.max(max, index);
        }
        if (max < 2 * node.size()) {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<?, ?> entry : node.entrySet()) {
                while (list.size() < index((String) entry.getKey())) {
                    list.add(null);
                }
                list.add(toJava(entry.getValue()));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : node.entrySet()) {
            map.put((String) entry.getKey(), toJava(entry.getValue()));
        }
        return map;
    }

    static Object copy(Object plain) {
        if (!(plain instanceof Map)) {
            return plain;
        }
        Map<String, Object> node = newNode();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) plain).entrySet()) {
            node.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return node;
    }

    /** Builds a value of the given type from the stored form (not null). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object plain, Type type) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        try {
            if (raw == Object.class) {
                return toJava(plain);
            }
            if (raw == String.class) {
                if (plain instanceof Map) {
                    throw new ClassCastException();
                }
                // Firebase fails when a stored number or boolean is read into a String; this stub
                // instead returns its text, so a stored Long 5 becomes "5".
                return plain.toString();
            }
            if (raw == boolean.class || raw == Boolean.class) {
                return (Boolean) plain;
            }
            if (raw == int.class || raw == Integer.class) {
                // Firebase fails when the stored number lies outside the 32-bit int range; this
                // stub's intValue() silently wraps or truncates it, so a stored Long 4294967296
                // becomes 0.
                return ((Number) plain).intValue();
            }
            if (raw == long.class || raw == Long.class) {
                return ((Number) plain).longValue();
            }
            if (raw == double.class || raw == Double.class) {
                return ((Number) plain).doubleValue();
            }
            if (raw == float.class || raw == Float.class) {
                return ((Number) plain).floatValue();
            }
            if (raw.isEnum()) {
                return Enum.valueOf((Class<Enum>) raw, (String) plain);
            }
            if (raw == List.class || raw == Collection.class || raw == ArrayList.class) {
                Type itemType = typeArgument(type, 0);
                List<Object> list = new ArrayList<>();
                for (Object item : (List<Object>) toJava(plain)) {
                    list.add(item == null ? null : convert(item, itemType));
                }
                return list;
            }
            if (raw == Map.class || raw == LinkedHashMap.class) {
                Type valueType = typeArgument(type, 1);
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) plain).entrySet()) {
                    map.put(entry.getKey(), convert(entry.getValue(), valueType));
                }
                return map;
            }
            return toBean((Map<String, Object>) plain, raw);
        } catch (ClassCastException e) {
            throw new DatabaseException("Failed to convert a value of type " + plain.getClass().getName()
                    + " to " + raw.getName(), e);
        }
    }

    /** Uses the public no-argument constructor, then a setX setter or public field per stored key. */
    private static Object toBean(Map<String, Object> node, Class<?> type) {
        Object bean;
        try {
            bean = type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + type.getName()
                    + " does not define a public no-argument constructor", e);
        }
        for (Map.Entry<String, Object> entry : node.entrySet()) {
            String key = entry.getKey();
            Method setter = setter(type, key);
            try {
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = type.getField(key);
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.isAnnotationPresent(Exclude.class)) {
                    throw new NoSuchFieldException(key);
                }
                field.set(bean, convert(entry.getValue(), field.getGenericType()));
            } catch (NoSuchFieldException e) {
                Log.w("FirebaseDatabase", "No setter/field for " + key + " found on class " + type.getName());
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new DatabaseException("Cannot set " + key + " on class " + type.getName(), e);
            }
        }
        return bean;
    }

    private static Method setter(Class<?> type, String key) {
        String name = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers()) && !method.isAnnotationPresent(Exclude.class)) {
                return method;
            }
        }
        return null;
    }

    /** "x" for a public getX() or boolean isX() that is not excluded; null for any other method. */
    private static String propertyName(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class || method.isBridge() || method.isSynthetic()
                || method.isAnnotationPresent(Exclude.class)) {
            return null;
        }
        String name = method.getName();
        String property;
        if (name.startsWith("get") && name.length() > 3 && method.getReturnType() != void.class) {
            property = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
            property = name.substring(2);
        } else {
            return null;
        }
        return Character.toLowerCase(property.charAt(0)) + property.substring(1);
    }

    private static Object invoke(Method getter, Object target) {
        try {
            return getter.invoke(target);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new DatabaseException("Cannot read " + getter.getName() + " of " + target.getClass().getName(), e);
        }
    }

    /** Whole numbers are stored as Long, others as Double. */
    static Object number(Number number) {
        if (number instanceof Integer || number instanceof Long || number instanceof Short || number instanceof Byte) {
            return number.longValue();
        }
        double value = number.doubleValue();
        if (value == (long) value) {
            return (long) value;
        }
        return value;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        if (value != null) {
            node.put(key, value);
        }
    }

    private static Type typeArgument(Type type, int i) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[i] : Object.class;
    }

    private static Integer index(String key) {
        return key.matches("0|[1-9][0-9]{0,8}") ? Integer.valueOf(key) : null;
    }
}
