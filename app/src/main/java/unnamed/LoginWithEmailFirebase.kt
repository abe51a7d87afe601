/*
 * Signs in with email and password on the IO dispatcher after first signing out, and turns the
 * wrapper's result into an AuthResult, passing failures through the error mapper.
 */
package unnamed

import kotlinx.coroutines.withContext
import unnamed.AuthService.AuthResult
import unnamed.FirebaseAuthenticationWrapper.VerificationResult

class LoginWithEmailFirebase(
    private val authDataSource: FirebaseAuthWrapper,
    private val errorMapper: FirebaseAuthErrorMapper,
    private val dispatchers: CoroutineDispatchers
) : AuthService {

    override suspend fun login(payload: LoginWithEmailPayload): AuthResult {
        return withContext(dispatchers.io) {
            authDataSource.signOut()
            // With no else branch, this when compiles only if Failure and Success cover every
            // VerificationResult.
            return@withContext when (val result = authDataSource.signInWithEmail(payload.email, payload.password)) {
                is VerificationResult.Failure -> AuthResult.Error(errorMapper.mapError(result.exception))
                is VerificationResult.Success -> AuthResult.Success(result.isVerified, result.userId)
            }
        }
    }
}
