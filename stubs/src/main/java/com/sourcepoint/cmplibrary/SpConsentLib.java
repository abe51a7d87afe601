// Stand-in for the Sourcepoint CMP SDK (com.sourcepoint.cmplibrary), not served here: only the members the app calls.
package com.sourcepoint.cmplibrary;

import android.view.View;
import com.sourcepoint.cmplibrary.exception.CampaignType;
import com.sourcepoint.cmplibrary.model.PMTab;

/** Loads consent messages and the privacy manager and reports consents to its SpClient. */
public interface SpConsentLib {
    void loadMessage();
    void loadPrivacyManager(String pmId, PMTab pmTab, CampaignType campaignType);
    void showView(View view);
    void removeView(View view);
    void dispose();
}
