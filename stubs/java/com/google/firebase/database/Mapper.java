// Stand-in for the Firebase Realtime Database client: see FirebaseDatabase in this folder. Turns
// the app's values into the stored tree and back; a model's properties are named from its public
// getters and setters as Firebase names them: getaSource and setaSource give "aSource", getFileURL
// "fileURL".
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Mapper {

    private Mapper() {
    }

    static Object toData(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Map<String, Object> node = new TreeMap<>();
        // Keys that are not Strings are turned into text here, whereas Firebase rejects maps with
        // non-string keys.
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(node, String.valueOf(entry.getKey()), toData(entry.getValue()));
            }
        } else {
            // Only public get-methods are read here; Firebase also reads public fields and boolean
            // is-methods.
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                if (name.startsWith("get") && name.length() > 3 && method.getParameterTypes().length == 0
                        && !Modifier.isStatic(method.getModifiers()) && method.getDeclaringClass() != Object.class) {
                    put(node, property(name), toData(invoke(method, value)));
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object data) {
        if (data != null) {
            node.put(key, data);
        }
    }

    static <T> T fromData(Object data, Class<T> type) {
        if (data == null) {
            return null;
        }
        if (type.isInstance(data)) {
            return type.cast(data);
        }
        // A Long asked for as Integer or Double, or a Double asked for as Long, throws here, where
        // Firebase converts it; only setter arguments are converted, in convert.
        if (!(data instanceof Map)) {
            throw new DatabaseException("Can't convert " + data.getClass().getSimpleName() + " to " + type.getName());
        }
        Map<?, ?> node = (Map<?, ?>) data;
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Method method : type.getMethods()) {
                String name = method.getName();
                // Public fields are not filled here, unlike in Firebase.
                if (name.startsWith("set") && name.length() > 3 && method.getParameterTypes().length == 1) {
                    Object value = node.get(property(name));
                    if (value != null) {
                        method.invoke(object, convert(value, method.getParameterTypes()[0]));
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't build " + type.getName() + ": " + e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
        }
        return fromData(value, type);
    }

    private static String property(String accessor) {
        return Character.toLowerCase(accessor.charAt(3)) + accessor.substring(4);
    }

    private static Object invoke(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't read " + method.getName() + ": " + e);
        }
    }

    static boolean sameSnapshot(DataSnapshot a, DataSnapshot b) {
        if (a == null || b == null) {
            return a == b;
        }
        Object valueA = a.getValue();
        return (valueA == null ? b.getValue() == null : valueA.equals(b.getValue())) && keys(a).equals(keys(b));
    }

    private static List<String> keys(DataSnapshot snapshot) {
        List<String> keys = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            keys.add(child.getKey());
        }
        return keys;
    }

    /** Firebase's order of values: none, booleans, numbers, strings, then nodes. */
    static int compare(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) {
            return rank;
        }
        if (a instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        return value instanceof String ? 3 : 4;
    }
}
