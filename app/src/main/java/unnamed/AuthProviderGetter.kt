/*
 * Supplies FirebaseAuth from FirebaseServices as a function, so it can initialise a lazy.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth

class AuthProviderGetter(
    private val provider: FirebaseServices
) : () -> FirebaseAuth {

    override fun invoke(): FirebaseAuth {
        return provider.getAuth()
    }
}
