// Stands in for com.google.firebase:firebase-auth's FirebaseUser (not served): the signed-in
// account's id and e-mail. The FirebaseAuth stand-in never signs anyone in.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getEmail();
}
