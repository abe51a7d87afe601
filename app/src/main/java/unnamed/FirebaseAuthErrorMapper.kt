/*
 * Turns a Firebase authentication exception into the app's AuthError: invalid user, invalid
 * credentials and user collision each map to their own case, and anything else becomes Unknown.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException

class FirebaseAuthErrorMapper(
	private val firebaseLogger: FirebaseServices,
) {

	fun mapError(exception: Exception): AuthError {
		// The inner returns leave the function directly, with the same result the when would
		// yield.
		return when (exception) {
			is FirebaseAuthInvalidUserException -> {
				return AuthError.UserNotExist
			}
			is FirebaseAuthInvalidCredentialsException -> {
				return AuthError.InvalidCredentials
			}
			is FirebaseAuthUserCollisionException -> {
				return AuthError.EmailAlreadyUsed
			}
			// Generic error mapping if nothing is matched
			else -> AuthError.Unknown
		}
	}
}
