// Stands in for com.google.firebase:firebase-auth's FirebaseAuth (not served): a plain local
// sign-in stand-in with no account server, so nobody is signed in and every sign-in attempt
// fails with FirebaseAuthException; signOut clears the (absent) user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return Tasks.forException(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED",
                "sign-in is not available in this build"));
    }

    public void signOut() {
        currentUser = null;
    }
}
