// Stands in for com.google.firebase:firebase-auth's FirebaseUser (not served): the signed-in
// account's id, e-mail, display name and whether its e-mail was verified.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getEmail();

    public abstract String getDisplayName();

    public abstract boolean isEmailVerified();
}
