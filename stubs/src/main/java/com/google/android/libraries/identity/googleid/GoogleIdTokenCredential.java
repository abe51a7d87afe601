// Stands in for com.google.android.libraries.identity.googleid's GoogleIdTokenCredential (the Google ID library,
// not served): reads the id and ID token out of a Google ID token credential's data.
package com.google.android.libraries.identity.googleid;

import android.os.Bundle;

public class GoogleIdTokenCredential {
    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";

    private final String id;
    private final String idToken;

    private GoogleIdTokenCredential(String id, String idToken) {
        this.id = id;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    /** The credential in {@code data}; a data bundle without an ID token is refused. */
    public static GoogleIdTokenCredential createFrom(Bundle data) {
        String idToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
        if (idToken == null) throw new IllegalArgumentException("The data has no Google ID token.");
        return new GoogleIdTokenCredential(data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"), idToken);
    }
}
