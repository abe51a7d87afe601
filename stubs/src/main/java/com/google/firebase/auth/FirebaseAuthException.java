// Stands in for com.google.firebase:firebase-auth's FirebaseAuthException (not served): a failed
// auth call with its error code.
package com.google.firebase.auth;

public class FirebaseAuthException extends com.google.firebase.FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
