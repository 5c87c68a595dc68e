// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database is not
// served by the registry): a small client of a realtime tree served like Firebase's REST API
// (GET <url><path>.json), the URL taken from the system property "firebase.database.url".
package com.google.firebase.database;

import okhttp3.OkHttpClient;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final OkHttpClient client = new OkHttpClient();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** Disconnects: every listener stops getting values. */
    public void goOffline() {
        DatabaseReference.stopAll();
    }

    String url(String path) {
        return System.getProperty("firebase.database.url") + path + ".json";
    }
}
