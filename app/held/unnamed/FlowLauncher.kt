/*
 * Runs a Google sign-in through the wrapper's lock against the current Activity and turns the
 * ReauthResult into an AuthResult. Success carries null, failures go through the error mapper, and
 * cancellation becomes AuthError.Cancelled.
 */
package unnamed

import android.app.Activity

internal class FlowLauncher(
    private val launcher: FirebaseAuthWrapper,
    private val errorMapper: FirebaseAuthErrorMapper,
    private val repository: CoroutineDispatchers,
    private val activityProvider: ActivityProvider,
) {
    suspend fun launch(): AuthResult {
        val activity: Activity = activityProvider.get()

        return when (val result = launcher.lock.getGoogleLoginSuspendLambda(activity)) {
            is ReauthResult.Success -> AuthResult.Success(null)
            is ReauthResult.Failure -> AuthResult.Error(errorMapper.mapError(result.exception))
            ReauthResult.Cancelled -> AuthResult.Error(AuthError.Cancelled)
        }
    }
}
