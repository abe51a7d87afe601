// Stands in for com.google.firebase:firebase-auth's AuthResult (not served): the user a
// successful sign-in produced.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
