// Stands in for com.google.firebase:firebase-auth's FirebaseUser (not served): the signed-in
// account's id, e-mail, display name and whether its e-mail was verified; its profile update and
// verification mail.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getEmail();

    public abstract String getDisplayName();

    public abstract boolean isEmailVerified();

    public abstract com.google.android.gms.tasks.Task<Void> updateProfile(UserProfileChangeRequest request);

    public abstract com.google.android.gms.tasks.Task<Void> sendEmailVerification();
}
