// Stands in for com.google.firebase:firebase-auth's FirebaseAuthInvalidUserException (not served).
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
