/*
 * Asks the credential store to clear its state; any Exception is logged as a non-fatal log-out
 * error instead of propagating.
 */
package unnamed

import androidx.credentials.ClearCredentialStateRequest

internal suspend fun FirebaseAuthenticationWrapper.clearCredentialState() {
    try {
        preferenceStore.clearCredentialState(ClearCredentialStateRequest())
    } catch (e: Exception) {
        logNonFatal(e, "Error during clearing CredentialManager", AuthAnalyticsEvent.LogOut)
    }
}
