// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database is not served
// by the registry). The app reads nothing from it.
package com.google.firebase.database;

public class DatabaseError {
}
