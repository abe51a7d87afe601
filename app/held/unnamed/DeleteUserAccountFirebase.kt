/*
 * Deletes the signed-in Firebase user, handles the reauthentication that deletion can need, and
 * turns each result into a RemoteDataSource Outcome. Email-password accounts go through
 * withPassword, which verifies the email before deleting. Social accounts are reauthenticated by
 * fetchSession, either through the Facebook reauthenticator or through the auth wrapper's provider
 * flow. withoutPassword turns the Firebase delete task into a suspend call, runs the profile
 * store's execute step after a successful delete, and reports a recent-login error as Timeout
 * rather than as a logged internal error.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import unnamed.RemoteDataSource.Outcome
import unnamed.FirebaseAuthWrapper.VerifyResult
import unnamed.FirebaseAuthWrapper.SignOutResult

class DeleteUserAccountFirebase(
    private val authRepository: FirebaseAuthWrapper,
    private val reauthenticator: CartSource,
    private val workScheduler: ProfileStore,
    private val crashLogger: ErrorHandler,
    private val activityHolder: ActivityAttachListener,
    private val activityProvider: ActivityProvider
) : RemoteDataSource {
    override fun isConnected(): Boolean {
        val authUser = authRepository.firebaseAuth.currentUser
        // True when any linked provider id contains "password"; a missing user gives false.
        val password = authUser?.providerData.orEmpty().any { it.providerId.contains("password") }
        return password
    }

    override suspend fun fetchSession(): Outcome {
        val authUser = authRepository.firebaseAuth.currentUser
        // The first provider id other than "firebase" picks the flow, e.g. providers [firebase,
        // google.com] give "google.com"; no user, or no such id, gives null.
        val authUserProvider = authUser?.providerData
            ?.map { it.providerId }
            ?.firstOrNull { it != "firebase" }

        if (authUserProvider == null)
            return Outcome.Failure.InternalError(IllegalStateException("User provider is null"))

        // Password accounts are refused here and must use withPassword; Facebook needs an attached
        // activity, and every other provider goes through the auth wrapper.
        return when (authUserProvider) {
            "password" ->
                return Outcome.Failure.InternalError(IllegalStateException("User was logged in using password, call this method only for social providers"))
            "facebook.com" -> reauthenticateWithFacebook()
            else -> reauthenticateWithOtherProvider(authUserProvider)
        }
    }

    override suspend fun withPassword(id: String): Outcome {
        // An empty id counts as the user backing out, not as an error.
        if (id.isEmpty())
            return Outcome.Failure.Cancelled

        val verifyResult = try {
            authRepository.verifyEmail(email = id)
        } catch (exception: Exception) {
            crashLogger.onError(throwable = exception, crashlyticsEnabled = false)
            return Outcome.Failure.InternalError(exception = exception)
        }

        // A failed verification counts as cancelled and never reaches deletion; only exceptions
        // thrown by verifyEmail are logged and reported as internal errors.
        if (verifyResult is VerifyResult.Failure)
            return Outcome.Failure.Cancelled

        return withoutPassword()
    }

    override suspend fun withoutPassword(): Outcome {
        val signOutResult = suspendCoroutine<SignOutResult> { continuation ->
            val authUser = authRepository.firebaseAuth.currentUser
            // The listener registered in the condition below resumes the coroutine when the delete
            // task completes; with no user there is no task, so the coroutine is resumed at once
            // with a failure.
            val requestResult = authUser?.delete()

            if (
                authUser == null
                || requestResult == null
                || requestResult
                    .addOnCompleteListener(SignOutListener(
                        authRepository = authRepository,
                        continuation = continuation
                    )) == null
            ) {
                continuation.resume(value = SignOutResult.Failure(exception = IllegalStateException("currentUser is null")))
            }
        }

        return when (signOutResult) {
            is SignOutResult.Success -> {
                workScheduler.execute()
                return Outcome.Success
            }
            is SignOutResult.Failure -> {
                // A recent-login error is returned as Timeout without logging, which keeps a stale
                // session apart from other failures.
                if (signOutResult.exception is FirebaseAuthRecentLoginRequiredException) {
                    return Outcome.Failure.Timeout
                }

                if (signOutResult.exception != null) {
                    crashLogger.onError(throwable = signOutResult.exception, crashlyticsEnabled = false)
                }

                return Outcome.Failure.InternalError(exception = signOutResult.exception)
            }
        }
    }

    private suspend fun reauthenticateWithFacebook(): Outcome {
        val activity = activityProvider.getActivity()
        // The current activity is handed to the attach listener before reauthenticate runs.
        activityHolder.onActivityAttached(activity = activity)

        val result = reauthenticator.reauthenticate()

        return when (result) {
            is AuthResult.Success -> Outcome.Success
            is AuthResult.Error -> Outcome.Failure.InternalError(exception = IllegalStateException(result.error.toString()))
        }
    }

    private suspend fun reauthenticateWithOtherProvider(authUserProvider: String): Outcome {
        val reauthenticationResult = authRepository.reauthenticateWithProvider(
            provider = authUserProvider
        )

        return when (reauthenticationResult) {
            is VerifyResult.Success -> Outcome.Success
            is VerifyResult.Failure -> Outcome.Failure.InternalError(exception = reauthenticationResult.exception)
        }
    }
}
