/*
 * Email login suspends and returns a sealed result: either success with a verification flag and
 * optional user id, or an error.
 */
package unnamed

interface AuthService {
    suspend fun login(loginWithEmailPayload: LoginWithEmailPayload): AuthResult

    sealed class AuthResult {
        data class Success(
            val isVerified: Boolean,
            val userId: UserId?
        ) : AuthResult()

        data class Error(val error: AuthError) : AuthResult()
    }
}
