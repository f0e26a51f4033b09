/* Stand-in for the Firebase Realtime Database, which is not served here (see FirebaseDatabase). */
package com.google.firebase.database;

/** Why a listener was cancelled. The in-memory database refuses no read, so none is ever made. */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public RuntimeException toException() {
        return new RuntimeException(message);
    }
}
