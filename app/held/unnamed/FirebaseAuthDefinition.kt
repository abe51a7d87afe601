/*
 * Koin definition that resolves a FirebaseAuth from the scope and wraps it in a
 * FirebaseSignInChecker; the cast throws if the resolved object is not a FirebaseAuth.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import org.koin.core.scope.Scope

internal class FirebaseAuthDefinition(p0: Int) : LambdaImpl(p0), Function2<Scope, ParametersHolder, FirebaseSignInChecker> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FirebaseSignInChecker {
        return FirebaseSignInChecker(p1.resolve(null, FactoryKeys.keyOf(p1, "\$this\$single", p2, "it", FirebaseAuth::class.java), null) as FirebaseAuth)
    }
}
