// Stands in for com.google.firebase:firebase-firestore's FirebaseFirestoreException (not
// served): a failed database call.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
