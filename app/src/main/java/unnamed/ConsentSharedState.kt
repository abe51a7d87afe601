package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Consent state shared across the app; ConsentManager publishes whether analytics is consented.
 */
class ConsentSharedState {
    val analyticsConsent = MutableStateFlow(false)
}
