package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The user's consent choice as ConsentManager hands it on: whether analytics consent was given
 * (ConsentSharedState, set in onConsentReady), and Clicked once the consent flow has finished
 * (the consent gate, released in onSpFinished).
 */
class ConsentRepository(private val sharedState: ConsentSharedState, private val consentGate: StateHolder13) {
    fun consentGiven(): StateFlow<Boolean> = sharedState.analyticsConsent

    fun consentStatus(): ConsentState =
        if (consentGate.isReady) ConsentState.Clicked(sharedState.analyticsConsent.value) else ConsentState.Initial
}

/** Whether an app resume is tracked: only once the user has made a consent choice. */
class SplashPolicy {
    @Suppress("UNUSED_PARAMETER")
    fun shouldRefresh(consentGiven: Boolean, status: ConsentState): Boolean =
        status is ConsentState.Clicked
}
