/*
 * Wraps Firebase Authentication calls in suspend functions that return small sealed result types
 * instead of throwing. Each flow starts a Firebase Task inside suspendCoroutine and resumes the
 * continuation from the Task's completion listener, mapping success or the Task's exception to a
 * Success or Failure case. Some failures are also reported through the ErrorHandler as non-fatal
 * events. FirebaseAuth is fetched from FirebaseServices on first use and cached, and every flow
 * goes through that one instance; provider reauthentication needs the current activity from
 * ActivityProvider, and sign-out clears credential state on the app coroutine scope.
 */
package unnamed

import android.content.Context
import androidx.credentials.CredentialManager
import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebaseAuthenticationWrapper(
    val authProvider: FirebaseServices,
    private val activityProvider: ActivityProvider,
    private val coroutineScope: AppCoroutineScope,
    val sessionStore: SessionStore,
    context: Context,
    private val nonFatalLogger: ErrorHandler,
    private val userRepository: AuthLogger
) {
    /**
     * lazy in its default synchronized mode calls AuthProviderGetter once, on the first read of
     * firebaseAuth, and returns the same instance afterwards.
     */
    private val firebaseAuthLazy: Lazy<FirebaseAuth> = lazy(AuthProviderGetter(authProvider))
    val firebaseAuth: FirebaseAuth by firebaseAuthLazy

    // Called after a successful profile update; currently does nothing.
    fun onProfileUpdated() {}

    val preferenceStore = CredentialManager.create(context)
    private val lock = Lock()

    sealed class VerifyResult {
        object Success : VerifyResult()
        class Failure(val exception: Exception?) : VerifyResult()
    }

    /**
     * Confirms the password by signing the current user in again with their own e-mail;
     * suspendCoroutine cannot be cancelled, so the caller waits until the Task completes.
     */
    suspend fun verifyEmail(password: String) = suspendCoroutine<VerifyResult> { continuation ->
        val email = firebaseAuth.currentUser?.email

        val completeVerification = if (email != null) {
            firebaseAuth.signInWithEmailAndPassword(email, password)
        } else null

        // Without a signed-in user, or with a user who has no e-mail, no request is made and the
        // result is a Failure with a null exception.
        if (completeVerification == null) {
            continuation.resume(VerifyResult.Failure(null))
            return@suspendCoroutine
        }

        completeVerification.addOnCompleteListener {
            if (it.isSuccessful) {
                continuation.resume(VerifyResult.Success)
            } else {
                // Only the failed branch is logged, under VerifyEmailError; when the Task carries
                // no exception, the message becomes the cause of the logged exception.
                logNonFatal(
                    nonFatalLogger,
                    it.exception,
                    "emailPasswordModify flow failed with unknown error",
                    AuthAnalyticsEvent.VerifyEmailError
                )
                continuation.resume(VerifyResult.Failure(it.exception))
            }
        }
    }

    suspend fun reauthenticateWithProvider(providerId: String): VerifyResult {
        // require throws IllegalArgumentException for facebook.com, so callers must route that
        // provider elsewhere before calling.
        require(providerId != "facebook.com") {
            "Reauthentication with facebook is not suported. Use LoginWithFacebookFirebase to log again."
        }

        if (providerId == "google.com") {
            val activity = activityProvider.get()
            // GoogleLoginSuspendLambda runs inside coroutineScope with the shared lock, this
            // wrapper and the activity. Its three outcomes map onto VerifyResult, and Cancelled
            // becomes a Failure carrying a new java.util.concurrent CancellationException instead
            // of a null.
            return when (val result = kotlinx.coroutines.coroutineScope(GoogleLoginSuspendLambda(lock, this, activity))) {
                is ReauthResult.Success -> VerifyResult.Success
                ReauthResult.Cancelled -> VerifyResult.Failure(CancellationException())
                is ReauthResult.Failure -> VerifyResult.Failure(result.exception)
            }
        }

        // Every other provider id is passed to OAuthProvider.newBuilder and signed in through the
        // activity; the Task's outcome is first captured as UpdateResult and then converted to
        // VerifyResult.
        val activity = activityProvider.get()
        val updateResult = suspendCoroutine<UpdateResult> { continuation ->
            firebaseAuth.startActivityForSignInWithProvider(
                activity,
                OAuthProvider.newBuilder(providerId).build()
            ).addOnCompleteListener {
                if (it.isSuccessful) {
                    continuation.resume(UpdateResult.Success)
                } else {
                    continuation.resume(UpdateResult.Failure(it.exception))
                }
            }
        }

        return when (updateResult) {
            is UpdateResult.Success -> VerifyResult.Success
            is UpdateResult.Failure -> VerifyResult.Failure(updateResult.exception)
        }
    }

    sealed class SignOutResult {
        object Success : SignOutResult()
        class Failure(val exception: Exception) : SignOutResult()
    }

    fun signOut() {
        // Firebase sign-out happens at once, while clearing credential state is launched on the
        // app scope, so signOut returns before that step finishes.
        firebaseAuth.signOut()
        coroutineScope.launch {
            clearCredentialState()
        }
    }

    sealed class ReauthResult {
        data object Success : ReauthResult()

        data object Cancelled : ReauthResult()

        class Failure(val exception: Exception?) : ReauthResult()
    }

    sealed class PendingResultState {
        object Idle : PendingResultState()
        data class PendingResultPresent(val userId: UserId?) : PendingResultState()
        class Failure(val exception: Exception) : PendingResultState()
    }

    sealed class AuthResult {
        class Success(val user: FirebaseUser) : AuthResult()
        class Failure(val exception: Exception) : AuthResult()
    }

    sealed class UserResult {
        data class Success(val userId: UserId?) : UserResult()
        class Failure(val exception: Exception) : UserResult()
    }

    sealed class VerificationResult {
        data class Success(val isVerified: Boolean, val userId: UserId?) : VerificationResult()
        class Failure(val exception: Exception) : VerificationResult()
    }

    sealed class EmailResult {
        object Success : EmailResult()
        class Failure(val exception: Exception) : EmailResult()
    }

    sealed class ProfileResult {
        object Success : ProfileResult()
        class Failure(val exception: Exception) : ProfileResult()
    }

    sealed class UsernameResult {
        object Success : UsernameResult()
        class Failure(val exception: Exception?) : UsernameResult()
    }

    sealed class UpdateResult {
        object Success : UpdateResult()
        class Failure(val exception: Exception?) : UpdateResult()
    }

    /**
     * One instance is created per wrapper and handed to GoogleLoginSuspendLambda on every Google
     * reauthentication.
     */
    inner class Lock

    suspend fun updateUsername(
        user: FirebaseUser,
        username: String
    ) = suspendCoroutine<UsernameResult> { continuation ->
        val profileUpdates = UserProfileChangeRequest.Builder()
            .setDisplayName(username)
            .build()

        user.updateProfile(profileUpdates)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // onProfileUpdated runs only on this path, after a successful display-name
                    // change through updateUsername and before the caller resumes.
                    onProfileUpdated()
                    continuation.resume(UsernameResult.Success)
                } else {
                    logNonFatal(
                        nonFatalLogger,
                        task.exception,
                        "Profile update flow failed with unknown error.",
                        AuthAnalyticsEvent.UpdateUsernameError
                    )
                    continuation.resume(UsernameResult.Failure(task.exception))
                }
            }
    }

    /** Before an account is created: no one stays signed in. */
    fun prepare() = signOut()

    suspend fun signInWithEmail(email: String, password: String) = suspendCoroutine<VerificationResult> { continuation ->
        firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val user = task.result?.user
                // A successful Task without a user still yields Success, with isVerified false and
                // a null UserId.
                continuation.resume(VerificationResult.Success(user?.isEmailVerified ?: false, user?.uid?.let { UserId(it) }))
            } else {
                // The Task may fail without an exception object, so a generic Exception keeps
                // Failure non-null.
                continuation.resume(VerificationResult.Failure(task.exception ?: Exception("Email sign in failed")))
            }
        }
    }

    suspend fun createUser(email: String, password: String) = suspendCoroutine<AuthResult> { continuation ->
        firebaseAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener { task ->
            val user = if (task.isSuccessful) task.result?.user else null
            // Success needs both a successful Task and a user; a successful Task with no user
            // gives Failure with "Create account failed", since task.exception is null on success.
            continuation.resume(if (task.isSuccessful && user != null) AuthResult.Success(user) else AuthResult.Failure(task.exception ?: Exception("Create account failed")))
        }
    }

    /**
     * Makes the same display-name change as updateUsername, but neither logs failures nor calls
     * onProfileUpdated.
     */
    suspend fun updateDisplayName(user: FirebaseUser, name: String) = suspendCoroutine<UpdateResult> { continuation ->
        user.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(name).build()).addOnCompleteListener { task ->
            continuation.resume(if (task.isSuccessful) UpdateResult.Success else UpdateResult.Failure(task.exception))
        }
    }

    suspend fun sendEmailVerification(user: FirebaseUser) = suspendCoroutine<VerificationResult> { continuation ->
        user.sendEmailVerification().addOnCompleteListener { task ->
            continuation.resume(
                if (task.isSuccessful) VerificationResult.Success(user.isEmailVerified, UserId(user.uid))
                else VerificationResult.Failure(task.exception ?: Exception("Verification mail failed")),
            )
        }
    }

    suspend fun sendPasswordResetEmail(email: String) = suspendCoroutine<EmailResult> { continuation ->
        firebaseAuth.sendPasswordResetEmail(email).addOnCompleteListener(ResetPasswordCompleteListener(this, continuation))
    }

    /** The e-mail flows hold no provider sign-in (activity, pending credential): nothing to release. */
    fun releaseResources() {}

    /**
     * Public form of the logger that always reports through this wrapper's own ErrorHandler.
     */
    fun logNonFatal(exception: Exception?, message: String, event: AuthAnalyticsEvent) =
        logNonFatal(nonFatalLogger, exception, message, event)

    companion object {
        private fun logNonFatal(
            nonFatalLogger: ErrorHandler,
            exception: Exception?,
            lazyMessage: String,
            dbValue: AuthAnalyticsEvent
        ) {
            // The message is used only when no exception is given, as the cause of a fresh
            // Exception; the event is always attached to the FcNonFatalException passed to
            // onError.
            nonFatalLogger.onError(
                FcNonFatalException(
                    dbValue,
                    cause = exception
                        ?: Exception(lazyMessage)
                ), false
            )
        }
    }
}
