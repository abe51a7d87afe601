package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Consent state shared across the app; ConsentManager publishes whether analytics is consented.
 * Callers name it ConsentState (its definition ConsentStateFactory imports it so), a name the
 * age gate's sealed ConsentState holds here.
 */
class ConsentSharedState {
    val analyticsConsent = MutableStateFlow(false)
}
