// Stands in for com.google.firebase:firebase-auth's FirebaseUser (not served): the signed-in
// account's e-mail and display name. The FirebaseAuth stand-in never signs anyone in.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getEmail();

    public abstract String getDisplayName();
}
