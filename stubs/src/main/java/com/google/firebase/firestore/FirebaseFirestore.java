// Stands in for com.google.firebase:firebase-firestore's FirebaseFirestore (not served): the
// one database handle the app's Koin module registers; this build has no document server, so
// the handle holds no documents.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }
}
