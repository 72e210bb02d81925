// Stand-in for com.google.firebase.auth.FirebaseAuthException: why a local auth request failed.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {

    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /** e.g. ERROR_EMAIL_ALREADY_IN_USE, ERROR_WEAK_PASSWORD, ERROR_USER_NOT_FOUND, ERROR_WRONG_PASSWORD. */
    public String getErrorCode() {
        return errorCode;
    }
}
