// Stand-in for Firebase Realtime Database's snapshot: a key and a copy of the value under it in the local tree.
package com.google.firebase.database;

public final class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** The stored value: a Map for a node, else a String, Long, Double or Boolean. */
    public Object getValue() {
        return value;
    }

    /** The value under the child of that name (null when there is none). */
    public DataSnapshot child(String name) {
        // Here a name with slashes is one key; Firebase's child() takes a relative path such as
        // a/b.
        return new DataSnapshot(name, value instanceof java.util.Map ? ((java.util.Map<?, ?>) value).get(name) : null);
    }

    public boolean hasChild(String name) {
        return child(name).exists();
    }

    /** The stored value read into this type: a bean through its setters or public fields. */
    public <T> T getValue(Class<T> type) {
        return Values.fromTree(value, type);
    }
}
