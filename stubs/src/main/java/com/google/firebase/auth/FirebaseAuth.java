// Stands in for com.google.firebase:firebase-auth's FirebaseAuth (not served): a local sign-in
// with no account server. Accounts live in memory for the process (e-mail -> password and user);
// creating an account signs it in, signing in checks the stored password, signOut clears the user;
// a password-reset mail is kept in an outbox list instead of being mailed; a verification mail succeeds unsent;
// with no identity provider here, a provider (OAuth or credential) sign-in fails as not allowed.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, LocalUser> users = new HashMap<>();
    private final List<String> sentPasswordResetEmails = new ArrayList<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = email.trim().toLowerCase();
        if (users.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        LocalUser user = new LocalUser(UUID.randomUUID().toString(), email.trim());
        users.put(key, user);
        passwords.put(key, password);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String key = email.trim().toLowerCase();
        LocalUser user = users.get(key);
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        if (!passwords.get(key).equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid."));
        }
        return signedIn(user);
    }

    /** Mails a reset link to a known account (kept in {@link #getSentPasswordResetEmails()}); an unknown e-mail fails. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        String key = email.trim().toLowerCase();
        if (!users.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        sentPasswordResetEmails.add(users.get(key).getEmail());
        return Tasks.forResult(null);
    }

    /** The addresses a reset e-mail went to, oldest first (this stand-in's outbox). */
    public synchronized List<String> getSentPasswordResetEmails() {
        return new ArrayList<>(sentPasswordResetEmails);
    }

    /** No identity provider (Google, Apple ...) can be reached here: the sign-in fails, nobody is signed in. */
    public Task<AuthResult> startActivityForSignInWithProvider(android.app.Activity activity, OAuthProvider provider) {
        return Tasks.forException(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED",
                "Sign-in with " + provider.getProviderId() + " is not enabled."));
    }

    /** No identity provider can check a provider's credential here: the sign-in fails, nobody is signed in. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED",
                "Sign-in with " + credential.getProvider() + " is not enabled."));
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signedIn(LocalUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    private final class LocalUser extends FirebaseUser {
        private final String uid;
        private final String email;
        private String displayName;

        LocalUser(String uid, String email) {
            this.uid = uid;
            this.email = email;
        }

        @Override public String getUid() { return uid; }
        @Override public String getEmail() { return email; }
        @Override public String getDisplayName() { return displayName; }
        @Override public boolean isEmailVerified() { return false; }

        @Override public Task<Void> updateProfile(UserProfileChangeRequest request) {
            if (request.getDisplayName() != null) displayName = request.getDisplayName();
            return Tasks.forResult(null);
        }

        @Override public Task<Void> sendEmailVerification() {
            // no mail server here: the request succeeds
            return Tasks.forResult(null);
        }
    }
}
