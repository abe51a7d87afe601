/*
 * Signs a user up on the IO dispatcher in a fixed order: prepare, create the user, set the display
 * name, then send a verification e-mail. Every failure is mapped through `errorMapper` and stops
 * the chain. Only when all steps succeed does it return the account details.
 */
package unnamed

import kotlinx.coroutines.withContext

/**
 * Creates a Firebase account from an e-mail and password and names the user
 * after the part of the e-mail before "@".
 */
class CreateAccountUsingEmailFirebase constructor(
    val authRepository: FirebaseAuthWrapper,
    val errorMapper: FirebaseAuthErrorMapper,
    val dispatchers: CoroutineDispatchers
): AuthRepository {
    override suspend fun login(
        data: CreateEmailAccountPayload
    ): AuthRepository.AuthResult = withContext(dispatchers.io) {
        authRepository.prepare()

        when (val authResult = authRepository.createUser(data.email, data.password)) {
            is FirebaseAuthenticationWrapper.AuthResult.Failure -> AuthRepository.AuthResult.Error(errorMapper.mapError(authResult.exception))
            is FirebaseAuthenticationWrapper.AuthResult.Success -> {
                // A success that carries no user still returns Error(Unknown).
                val user = authResult.user ?: return@withContext AuthRepository.AuthResult.Error(AuthError.Unknown)

                // Takes the text before the first "@". An e-mail without "@" keeps the whole
                // string.
                val name = data.email.split("@")[0]
                val updateResult = authRepository.updateDisplayName(user, name)
                if (updateResult is FirebaseAuthenticationWrapper.UpdateResult.Failure) {
                    // Falls back to a generic exception when the update failure has none of its
                    // own.
                    return@withContext AuthRepository.AuthResult.Error(errorMapper.mapError(updateResult.exception ?: Exception("Update failed")))
                }

                // A failure here returns Error even though the user was already created and
                // renamed above. On success, a null name or e-mail becomes an empty string.
                when (val verificationResult = authRepository.sendEmailVerification(user)) {
                    is FirebaseAuthenticationWrapper.VerificationResult.Failure -> AuthRepository.AuthResult.Error(errorMapper.mapError(verificationResult.exception))
                    is FirebaseAuthenticationWrapper.VerificationResult.Success -> AuthRepository.AuthResult.Success(
                        AccountDetails(user.displayName ?: "", user.email ?: "")
                    )
                }
            }
        }

    }

}
