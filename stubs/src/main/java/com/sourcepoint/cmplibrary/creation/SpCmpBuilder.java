// Stand-in for the Sourcepoint CMP SDK (com.sourcepoint.cmplibrary), not served here: only the members the app calls.
package com.sourcepoint.cmplibrary.creation;

import com.sourcepoint.cmplibrary.SpClient;
import com.sourcepoint.cmplibrary.SpConsentLib;

/** Collects the client the consent lib reports to, then builds the lib. */
public class SpCmpBuilder {
    private SpClient spClient;

    public SpClient getSpClient() { return spClient; }

    public void setSpClient(SpClient spClient) { this.spClient = spClient; }

    public SpConsentLib build() {
        if (spClient == null) throw new IllegalStateException("spClient must be set");
        return new LocalSpConsentLib(spClient);
    }
}
