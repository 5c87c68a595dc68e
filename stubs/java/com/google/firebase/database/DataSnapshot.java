// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database is not served
// by the registry): the value of a node as plain Java objects (Map, List, String, Double, Boolean).
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
