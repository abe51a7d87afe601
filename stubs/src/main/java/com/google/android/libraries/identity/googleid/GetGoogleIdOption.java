// Stands in for com.google.android.libraries.identity.googleid's GetGoogleIdOption (the Google ID library, not
// served): the Credential Manager option that asks for a Google ID token for a server client id, with a nonce.
// No Google account provider is installed here, so Credential Manager finds none for it and signs nobody in.
package com.google.android.libraries.identity.googleid;

import android.os.Bundle;
import androidx.credentials.GetCustomCredentialOption;

public class GetGoogleIdOption extends GetCustomCredentialOption {
    private final String serverClientId;
    private final String nonce;

    public GetGoogleIdOption(String serverClientId, String nonce) {
        super(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, bundle(serverClientId, nonce), bundle(serverClientId, nonce), false);
        this.serverClientId = serverClientId;
        this.nonce = nonce;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public String getNonce() {
        return nonce;
    }

    private static Bundle bundle(String serverClientId, String nonce) {
        Bundle data = new Bundle();
        data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId);
        data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", nonce);
        return data;
    }
}
