// Stand-in for the Firebase Firestore service (com.google.firebase:firebase-firestore), which is not
// served here and would talk to Google's servers. Only the members the app calls.
package com.google.firebase.firestore;

import java.util.Map;

/** A document's fields at one moment; a missing document has no data and exists() false. */
public class DocumentSnapshot {

    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** The fields (Long for whole numbers, HashMap, ArrayList...), or null for a missing document. */
    public Map<String, Object> getData() {
        return data;
    }

    /** The document id, the last segment of its path. */
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean contains(String field) {
        return data != null && Values.contains(data, field);
    }

    /** The raw value of a field (a dotted path reaches into maps), or null. */
    public Object get(String field) {
        return data == null ? null : Values.get(data, field);
    }

    /** The value converted to {@code valueType}, as Firestore does; an unconvertible value throws. */
    public <T> T get(String field, Class<T> valueType) {
        return Values.convert(get(field), valueType, field);
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    public Long getLong(String field) {
        Number number = typed(field, Number.class);
        return number == null ? null : number.longValue();
    }

    private <T> T typed(String field, Class<T> type) {
        Object value = get(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + path + ", data=" + data + "}";
    }
}
