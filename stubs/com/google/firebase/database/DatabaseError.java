// Stand-in for com.google.firebase.database.DatabaseError: why an operation of the local Firebase
// Realtime Database stand-in failed (here only a failure to save the data file).
package com.google.firebase.database;

public class DatabaseError {

    public static final int OPERATION_FAILED = -2;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
