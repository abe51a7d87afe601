/*
 * Runs a Google one tap sign-in and turns it into a Firebase sign-in, handing a ReauthResult to a
 * suspended caller. run builds the credential request, suspends, and launches the nested request
 * class in the given scope. That class asks for a credential, checks that it is a Google ID token,
 * and starts Firebase sign-in, whose completion listener resumes the caller. Each path resumes the
 * continuation once: Success, Cancelled, or Failure.
 */
package unnamed

import android.app.Activity
import androidx.credentials.exceptions.GetCredentialCancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GoogleLoginSuspendLambda(
    private val wrapper: FirebaseAuthWrapper,
    private val activity: Activity,
) {
    /**
     * The request carries a server client id chosen by the current auth provider and a
     * two-character value from the stored session.
     */
    suspend fun run(scope: CoroutineScope): FirebaseAuthWrapper.ReauthResult {
        val request = GetCredentialRequest(
            listOf(
                vl7(
                    // Server client id for the active provider
                    when (wrapper.authProvider.currentProvider()) {
                        AuthProvider.Google -> "SERVER_CLIENT_ID_1.apps.googleusercontent.com"
                        AuthProvider.GoogleProd -> "SERVER_CLIENT_ID_2.apps.googleusercontent.com"
                        AuthProvider.GoogleRC -> "SERVER_CLIENT_ID_3.apps.googleusercontent.com"
                        AuthProvider.GoogleBeta -> "SERVER_CLIENT_ID_4.apps.googleusercontent.com"
                    },
                    wrapper.sessionStore.load().appId.toString().takeLast(2),
                )
            )
        )

        // The caller stays suspended until a branch below or the completion listener resumes this
        // continuation; the work runs in a coroutine launched in scope because the
        // suspendCoroutine block cannot itself suspend.
        return suspendCoroutine { continuation ->
            scope.launch {
                GoogleCredentialRequestLambda(
                    wrapper = wrapper,
                    activity = activity,
                    request = request,
                    continuation = continuation,
                ).run()
            }
        }
    }

    private class GoogleCredentialRequestLambda(
        private val wrapper: FirebaseAuthWrapper,
        private val activity: Activity,
        private val request: GetCredentialRequest,
        private val continuation: Continuation<FirebaseAuthWrapper.ReauthResult>,
    ) {
        suspend fun run() {
            try {
                // Any exception from the credential request or from starting the Firebase call
                // lands in the catch below.
                val result = wrapper.preferenceStore.awaitAction(activity = activity, request = request)
                val credential = result.credential
                // Only a GoogleIdCredential whose type is the Google ID token type goes on to
                // Firebase; any other credential is logged and becomes Failure(null).
                if (credential is GoogleIdCredential &&
                    credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
                ) {
                    val googleCredential = GoogleIdTokenParser.Companion.createFrom(credential.data)
                    wrapper.logger
                    // The parsed ID token is given to nz6.g, and its result is the credential used
                    // for Firebase sign-in; the outcome arrives later through the listener
                    // registered against the activity.
                    val firebaseCredential = nz6.g(googleCredential.idToken)
                    wrapper.firebaseAuth.signInWithCredential(firebaseCredential)
                        .addOnCompleteListener(
                            activity,
                            GoogleLoginCompleteListener(wrapper, continuation),
                        )
                } else {
                    wrapper.logger
                    wrapper.logNonFatal(
                        IllegalStateException("Unexpected type of credential"),
                        "Google one tap sign in provider flow failed with unknown error.",
                        AuthAnalyticsEvent.SignInWithProvider,
                    )
                    continuation.resume(FirebaseAuthWrapper.ReauthResult.Failure(null))
                }
            } catch (e: Exception) {
                // Cancellation resumes with Cancelled and returns before logging, so a dismissed
                // prompt is not reported as an error.
                when (e) {
                    is GetCredentialCancellationException -> {
                        continuation.resume(FirebaseAuthWrapper.ReauthResult.Cancelled)
                        return
                    }
                    else -> Unit
                }
                // Every other exception is logged and reported as a Failure carrying it.
                wrapper.logNonFatal(
                    e,
                    "Google one tap sign in provider flow failed with unknown error.",
                    AuthAnalyticsEvent.SignInWithProvider,
                )
                continuation.resume(FirebaseAuthWrapper.ReauthResult.Failure(e))
            }
        }

        /**
         * Completion handler for the Firebase sign-in; it is the only place where the caller is
         * resumed with Success.
         */
        private class GoogleLoginCompleteListener<TResult>(
            private val wrapper: FirebaseAuthWrapper,
            private val continuation: Continuation<FirebaseAuthWrapper.ReauthResult>,
        ) : com.google.android.gms.tasks.OnCompleteListener<TResult> {
            override fun onComplete(task: com.google.android.gms.tasks.Task<TResult>) {
                if (task.isSuccessful) {
                    wrapper.firebaseAuth.f.toString()
                    wrapper.logger
                    continuation.resume(FirebaseAuthWrapper.ReauthResult.Success)
                    return
                }

                // A failed task with no exception is not logged but still resumes with
                // Failure(null).
                task.exception?.let {
                    wrapper.logNonFatal(
                        it,
                        "Google one tap sign in provider flow failed with unknown error.",
                        AuthAnalyticsEvent.SignInWithProvider,
                    )
                }
                continuation.resume(FirebaseAuthWrapper.ReauthResult.Failure(task.exception))
            }
        }
    }
}
