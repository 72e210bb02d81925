// Stand-in for com.google.firebase.database.DatabaseException: a failed write, an invalid path or key,
// or a value that cannot be stored or rebuilt by the local Firebase Realtime Database stand-in.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
