/*
 * The outcome of authentication: either success with a user id that may be null, or an error.
 */
package unnamed

sealed class AuthResult {
    data class Success(val userId: UserId?) : AuthResult()
    data class Error(val error: AuthError) : AuthResult()
}
