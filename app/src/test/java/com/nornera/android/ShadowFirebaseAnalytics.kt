package com.nornera.android

import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test side only: keeps the consent last set on Firebase Analytics. The measurement library keeps
 * it too, but for the first Application of a test JVM only (its instance is a static).
 */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {
    @Implementation
    fun setConsent(consent: Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>) {
        lastConsent = consent
    }

    companion object {
        var lastConsent: Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>? = null
    }
}
