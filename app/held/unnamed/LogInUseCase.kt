/*
 * Launches a login flow in scope. It asks userStatus for a Boolean through callbacks and stops on
 * true. On false it gets a code, exchanges it with the current user's token through loginService,
 * and passes the result to userStatus.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

internal class LogInUseCase(
    private val userStatus: CommentsAuthenticator,
    private val userProvider: ValueTransform3,
    private val loginService: StringFetcher,
    private val logger: Logger2,
    private val scope: CoroutineScope,
) : CommentsLogin {
    override fun execute() {
        scope.launch {
            // Both callback objects get the continuation, and the coroutine waits until one of
            // them resumes it.
            val user = suspendCoroutine<Boolean> { continuation ->
                userStatus.runWithFallback(
                    AuthErrorType.UserStatusError,
                    UserStatusCallback(continuation),
                    UserStatusRequest2(userStatus, continuation),
                )
            }

            when (user) {
                true -> return@launch
                false -> logIn()
            }
        }
    }

    /**
     * Steps run in order, because the code from step 1 is sent in step 2. A null user, code or
     * login data ends the flow with no login.
     */
    private suspend fun logIn() {
        val currentUser = userProvider.transform()
        if (currentUser == null) {
            logger
            return
        }

        // 1. Request a code
        val nonce = userStatus.startSsoCode() ?: return

        // 2. Exchange the code and the user's token for login data
        val userData = loginService.fetch(code = nonce, idToken = currentUser.token)
        if (userData == null) {
            logger
            return
        }

        // 3. Complete the login
        userStatus.completeSsoCode(userData)
    }
}
