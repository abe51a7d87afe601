// Stands in for com.google.firebase:firebase-auth's GoogleAuthProvider (not served): a Google credential from an
// ID token or access token.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID);
    }
}
