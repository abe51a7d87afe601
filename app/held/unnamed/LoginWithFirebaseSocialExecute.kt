/*
 * Logs in through a social provider, and only Google is supported. A Google sign-in task cached
 * within the last hour is reused, and its completion listener receives the suspended continuation.
 * Otherwise the sign-in is reset and a fresh Firebase sign-in runs. The result becomes a success,
 * the outcome of signInWithFirebase, or a failure mapped by the use case's error mapper.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LoginWithFirebaseSocialExecute(
    private val provider: SocialProvider,
    private val useCase: LoginWithFirebaseSocial,
) {

    suspend fun execute() = when (provider) {
        SocialProvider.Google -> {
            val launcher = useCase.launcher
            val result = suspendCoroutine<GoogleSignInLauncher.SignInResult> { cont ->
                val cachedTokenPair = launcher.getFirebaseAuth().googleCache.tokenPair
                val currentTimeMillis = System.currentTimeMillis()
                // A cached sign-in task is reused for one hour.
                val isCachedTokenValid =
                    (currentTimeMillis - cachedTokenPair.cacheTime) < 3600000L
                val cachedTask = if (isCachedTokenValid) cachedTokenPair.task else null

                if (cachedTask != null) {
                    cachedTask.addOnCompleteListener(SignInCompleteListener(launcher, cont))
                } else {
                    launcher.resetSignIn()
                    cont.resume(GoogleSignInLauncher.SignInResult.SignInRequired)
                }
            }

            when (result) {
                is GoogleSignInLauncher.SignInResult.Success -> LoginResult.Success(result.data)
                is GoogleSignInLauncher.SignInResult.SignInRequired -> useCase.signInWithFirebase()
                is GoogleSignInLauncher.SignInResult.Failure -> LoginResult.Failure(useCase.errorMapper.map(result.exception))
            }
        }
        else -> {
            val fallback = "$provider not supported"
            throw IllegalArgumentException(fallback)
        }
    }
}
