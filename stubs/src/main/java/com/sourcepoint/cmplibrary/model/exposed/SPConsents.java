// Stand-in for the Sourcepoint CMP SDK (com.sourcepoint.cmplibrary), not served here: only the members the app calls.
package com.sourcepoint.cmplibrary.model.exposed;

import com.sourcepoint.cmplibrary.data.network.model.optimized.GCMStatus;
import java.util.List;
import java.util.Map;

/** Consents of one user; gdpr is null when no GDPR campaign answered. */
public class SPConsents {
    /**
     * Holds only the GDPR part of the consents, unlike the Sourcepoint SDK, whose SPConsents also
     * carries CCPA consents; here a CCPA campaign's result has no place.
     */
    private final Gdpr gdpr;

    public SPConsents(Gdpr gdpr) { this.gdpr = gdpr; }

    public Gdpr getGdpr() { return gdpr; }

    public static class Gdpr {
        private final GdprConsent consent;
        public Gdpr(GdprConsent consent) { this.consent = consent; }
        public GdprConsent getConsent() { return consent; }
    }

    public static class GdprConsent {
        private final Map<String, Object> tcData;
        private final GoogleConsentMode googleConsentMode;
        private final List<String> acceptedCategories;

        public GdprConsent(Map<String, Object> tcData, GoogleConsentMode googleConsentMode, List<String> acceptedCategories) {
            this.tcData = tcData;
            this.googleConsentMode = googleConsentMode;
            this.acceptedCategories = acceptedCategories;
        }

        public Map<String, Object> getTcData() { return tcData; }
        public GoogleConsentMode getGoogleConsentMode() { return googleConsentMode; }
        public List<String> getAcceptedCategories() { return acceptedCategories; }
    }

    public static class GoogleConsentMode {
        private final GCMStatus analyticsStorage, adStorage, adPersonalization, adUserData;

        public GoogleConsentMode(GCMStatus analyticsStorage, GCMStatus adStorage, GCMStatus adPersonalization, GCMStatus adUserData) {
            this.analyticsStorage = analyticsStorage;
            this.adStorage = adStorage;
            this.adPersonalization = adPersonalization;
            this.adUserData = adUserData;
        }

        public GCMStatus getAnalyticsStorage() { return analyticsStorage; }
        public GCMStatus getAdStorage() { return adStorage; }
        public GCMStatus getAdPersonalization() { return adPersonalization; }
        public GCMStatus getAdUserData() { return adUserData; }
    }
}
