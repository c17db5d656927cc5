// Stand-in for the Firebase Realtime Database client: see FirebaseDatabase in this folder. The
// in-memory database never cancels a listener, so nothing here creates one.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
