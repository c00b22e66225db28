// Stand-in for Firebase Realtime Database's DataSnapshot: a copy of the value at a path, as
// Map / String / Long / Double / Boolean, or null when nothing is there.
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public boolean exists() {
        return value != null;
    }
}
