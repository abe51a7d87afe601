package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The user's consent choice: its status and whether consent was given. */
class ConsentRepository {
    private val status = MutableStateFlow<ConsentState>(ConsentState.Initial)
    private val given = MutableStateFlow(false)

    fun consentGiven(): StateFlow<Boolean> = given.asStateFlow()

    fun consentStatus(): ConsentState = status.value

    fun onChoice(accepted: Boolean) {
        status.value = ConsentState.Clicked(accepted)
        given.value = accepted
    }
}

/** Whether an app resume is tracked: only once the user has made a consent choice. */
class SplashPolicy {
    @Suppress("UNUSED_PARAMETER")
    fun shouldRefresh(consentGiven: Boolean, status: ConsentState): Boolean =
        status is ConsentState.Clicked
}
