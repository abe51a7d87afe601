// Stand-in for the Sourcepoint CMP SDK (com.sourcepoint.cmplibrary), not served here: only the members the app calls.
package com.sourcepoint.cmplibrary.creation;

import android.view.View;
import com.sourcepoint.cmplibrary.SpClient;
import com.sourcepoint.cmplibrary.SpConsentLib;
import com.sourcepoint.cmplibrary.exception.CampaignType;
import com.sourcepoint.cmplibrary.model.PMTab;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;

/**
 * Consent lib without a CMP server: no campaign answers, so a message load reports consents with
 * no GDPR data (onConsentReady, then onSpFinished) and shows no view; the privacy manager, which
 * needs the server, reports an error. After dispose() nothing more is reported.
 */
class LocalSpConsentLib implements SpConsentLib {
    private SpClient client;

    LocalSpConsentLib(SpClient client) { this.client = client; }

    @Override public void loadMessage() {
        if (client == null) return;
        SPConsents consents = new SPConsents(null);
        client.onConsentReady(consents);
        client.onSpFinished(consents);
    }

    @Override public void loadPrivacyManager(String pmId, PMTab pmTab, CampaignType campaignType) {
        if (client == null) return;
        client.onError(new IllegalStateException("privacy manager " + pmId + " needs the CMP server"));
    }

    @Override public void showView(View view) {
        // This lib builds no message views, so there is none of its own to show.
    }

    @Override public void removeView(View view) {
        // See showView.
    }

    @Override public void dispose() { client = null; }
}
