// Stands in for com.google.firebase:firebase-auth's FirebaseAuthUserCollisionException (not served).
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String message) {
        super(errorCode, message);
    }
}
