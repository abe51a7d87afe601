/*
 * Builds a ProgressSource around the FirebaseAuth resolved from the scope; params are unused.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth

class FirebaseAuthProvider : Function2<jqd, yxb, ProgressSource> {
    override fun invoke(source: jqd, params: yxb): ProgressSource {
        val auth = source.b(null, FirebaseAuth::class, null) as FirebaseAuth
        return ProgressSource(auth)
    }
}
