/*
 * Defines login, which returns either the user account or an auth error as a sealed result that
 * callers can match exhaustively.
 */
package unnamed

interface AuthRepository {
    suspend fun login(createEmailAccountPayload: CreateEmailAccountPayload): AuthResult

    sealed class AuthResult {
        data class Error(
            val error: AuthError
        ) : AuthResult()

        data class Success(
            val user: UserAccount
        ) : AuthResult()
    }
}
