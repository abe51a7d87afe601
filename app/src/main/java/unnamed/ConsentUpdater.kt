/*
 * Forwards a consent map to Firebase Analytics. Local extension functions translate each consent
 * type and status to its Firebase counterpart. The translated map is then passed to setConsent.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.ConsentMode as ConsentListener
import unnamed.ConsentMode.Status as ConsentStatus
import unnamed.ConsentMode.Type as ConsentType

internal class ConsentUpdater(
    private val consentStore: Logger2,
) : ConsentListener {

    override fun update(consentMap: Map<ConsentType, ConsentStatus>) {
        fun ConsentType.toGoogle(): FirebaseAnalytics.ConsentType = when (this) {
            ConsentType.AdStorage -> FirebaseAnalytics.ConsentType.AD_STORAGE
            ConsentType.AnalyticsStorage -> FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE
            ConsentType.AdUserData -> FirebaseAnalytics.ConsentType.AD_USER_DATA
            ConsentType.AdPersonalization -> FirebaseAnalytics.ConsentType.AD_PERSONALIZATION
        }

        fun ConsentStatus.toGoogle(): FirebaseAnalytics.ConsentStatus = when (this) {
            ConsentStatus.Granted -> FirebaseAnalytics.ConsentStatus.GRANTED
            ConsentStatus.Denied -> FirebaseAnalytics.ConsentStatus.DENIED
        }

        // Each of the four types maps to a distinct Firebase key, so no entries merge. For
        // example, {AdStorage: Denied} becomes {AD_STORAGE: DENIED}. An empty map is passed on
        // empty.
        val consentLocalMap = consentMap.mapKeys { (key, _) -> key.toGoogle() }
            .mapValues { (_, value) -> value.toGoogle() }
        consentLocalMap.toString()

        FirebaseAnalyticsHolder.getAnalytics().setConsent(consentLocalMap)
    }
}
