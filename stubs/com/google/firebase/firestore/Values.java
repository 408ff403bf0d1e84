// Stand-in for the Firebase Firestore service (com.google.firebase:firebase-firestore), which is not
// served here and would talk to Google's servers. Helper of the stand-in: field values as
// Firestore hands them out, compares them and converts them.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Values {

    private Values() {
    }

    /** Copies nested HashMaps and ArrayLists, so a snapshot never changes after it is taken. */
    static HashMap<String, Object> deepCopy(Map<String, Object> fields) {
        HashMap<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            copy.put(entry.getKey(), copyValue(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        if (value instanceof Map) {
            return deepCopy((Map<String, Object>) value);
        }
        if (value instanceof List) {
            ArrayList<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(copyValue(item));
            }
            return copy;
        }
        return value;
    }

    /** The field map of a set(): Integer -> Long, Float -> Double, Map -> HashMap, List -> ArrayList. */
    static HashMap<String, Object> normalizeFields(Map<?, ?> fields) {
        HashMap<String, Object> result = new HashMap<>();
        for (Map.Entry<?, ?> entry : fields.entrySet()) {
            if (!(entry.getKey() instanceof String)) {
                throw new IllegalArgumentException("Field names must be Strings, got " + entry.getKey());
            }
            result.put((String) entry.getKey(), normalize(entry.getValue()));
        }
        return result;
    }

    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Map) {
            return normalizeFields((Map<?, ?>) value);
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(normalize(item));
            }
            return list;
        }
        if (value instanceof Object[]) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (Object[]) value) {
                list.add(normalize(item));
            }
            return list;
        }
        return value;
    }

    /** Whether a dotted field path ("a.b") is present in the fields. */
    static boolean contains(Map<String, Object> fields, String fieldPath) {
        Map<?, ?> current = fields;
        String[] parts = fieldPath.split("\\.", -1);
        for (int i = 0; i < parts.length; i++) {
            if (current == null || !current.containsKey(parts[i])) {
                return false;
            }
            if (i == parts.length - 1) {
                return true;
            }
            Object next = current.get(parts[i]);
            current = next instanceof Map ? (Map<?, ?>) next : null;
        }
        return false;
    }

    /** The value at a dotted field path ("a.b"), or null. */
    static Object get(Map<String, Object> fields, String fieldPath) {
        Object current = fields;
        for (String part : fieldPath.split("\\.", -1)) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(part);
        }
        return current;
    }

    /** Firestore equality: numbers compare by value (1 equals 1.0). */
    static boolean equal(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return a == null ? b == null : a.equals(b);
    }

    /** Firestore's order of types (null, boolean, number, string, ..., array, map), then values. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (a == null) {
            return 0;
        }
        if (a instanceof Number) {
            Number x = (Number) a;
            Number y = (Number) b;
            boolean whole = !(x instanceof Double || x instanceof Float) && !(y instanceof Double || y instanceof Float);
            // Double.compare sorts NaN above every other number, whereas Firestore puts NaN before
            // all other numbers.
            return whole ? Long.compare(x.longValue(), y.longValue()) : Double.compare(x.doubleValue(), y.doubleValue());
        }
        if (a instanceof List) {
            List<?> x = (List<?>) a;
            List<?> y = (List<?>) b;
            for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                int c = compare(x.get(i), y.get(i));
                if (c != 0) {
                    return c;
                }
            }
            return Integer.compare(x.size(), y.size());
        }
        if (a instanceof Comparable && a.getClass().isInstance(b)) {
            return ((Comparable) a).compareTo(b);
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
        if (value instanceof java.util.Date) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        if (value instanceof byte[]) {
            return 5;
        }
        if (value instanceof List) {
            return 8;
        }
        if (value instanceof Map) {
            return 9;
        }
        // Every type not tested above shares rank 6, and two values of one rank that are not the
        // same Comparable class compare as 0, whereas Firestore ranks references before geo points
        // and orders the values within each.
        return 6;
    }

    /** DocumentSnapshot.get(field, Class): the conversions Firestore's class mapper makes. */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> valueType, String field) {
        if (value == null) {
            return null;
        }
        Class<?> type = boxed(valueType);
        if (type == Object.class || type.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Long.class) {
                return (T) Long.valueOf(number.longValue());
            }
            if (type == Integer.class && number.longValue() >= Integer.MIN_VALUE && number.longValue() <= Integer.MAX_VALUE) {
                return (T) Integer.valueOf(number.intValue());
            }
            if (type == Double.class) {
                return (T) Double.valueOf(number.doubleValue());
            }
            if (type == Float.class) {
                return (T) Float.valueOf(number.floatValue());
            }
        }
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + valueType.getSimpleName() + " (found in field '" + field + "')");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }
}
