package unnamed

import android.app.Activity
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.GoogleAuthProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import unnamed.FirebaseAuthenticationWrapper.ReauthResult

/**
 * The Google re-authentication `FirebaseAuthenticationWrapper` runs in its `coroutineScope`: Credential Manager
 * asks for a Google ID token, Firebase signs in with it, the outcome comes back as a ReauthResult. (The held
 * GoogleLoginSuspendLambda.kt is another form of this class.)
 */
internal class GoogleLoginSuspendLambda(
    private val lock: FirebaseAuthenticationWrapper.Lock,
    private val wrapper: FirebaseAuthenticationWrapper,
    private val activity: Activity,
) : suspend (CoroutineScope) -> ReauthResult {
    override suspend fun invoke(scope: CoroutineScope): ReauthResult {
        val request = GetCredentialRequest(
            listOf(
                GetGoogleIdOption(
                    // Each provider maps to its own server client id; the when has no else branch.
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
        return try {
            val credential = wrapper.preferenceStore.getCredential(activity, request).credential
            // Only a Google ID token credential can be turned into a Firebase credential.
            if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
                suspendCoroutine<ReauthResult> { continuation ->
                    wrapper.firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
                        .addOnCompleteListener(activity) { task ->
                            if (task.isSuccessful) {
                                continuation.resume(ReauthResult.Success)
                            } else {
                                // A failed task can carry a null exception: then it resumes as Failure(null), unlogged.
                                task.exception?.let { wrapper.logNonFatal(it, MESSAGE, AuthAnalyticsEvent.SignInWithProvider) }
                                continuation.resume(ReauthResult.Failure(task.exception))
                            }
                        }
                }
            } else {
                wrapper.logNonFatal(IllegalStateException("Unexpected type of credential"), MESSAGE, AuthAnalyticsEvent.SignInWithProvider)
                ReauthResult.Failure(null)
            }
        } catch (e: GetCredentialCancellationException) {
            // A user cancellation is not logged.
            ReauthResult.Cancelled
        } catch (e: Exception) {
            wrapper.logNonFatal(e, MESSAGE, AuthAnalyticsEvent.SignInWithProvider)
            ReauthResult.Failure(e)
        }
    }

    private companion object {
        const val MESSAGE = "Google one tap sign in provider flow failed with unknown error."
    }
}
