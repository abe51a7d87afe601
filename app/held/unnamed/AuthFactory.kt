package unnamed

import com.google.firebase.auth.FirebaseAuth
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Resolves FirebaseAuth before creating the instance; the resolved value itself is not used.
class AuthFactory(arity: Int) : LambdaImpl(arity), (Scope, ParametersHolder) -> Any {
    override fun invoke(eventContext: Scope, factoryContext: ParametersHolder): Any {
        // The cast throws if the resolved value is not a FirebaseAuth, so resolution still acts as
        // a check.
        val firebaseAuth = eventContext.resolve(
            instKey = FactoryKeys.requireClass(eventContext, "\$this\$factory", factoryContext, "it", FirebaseAuth::class.java),
            args = null,
            scopeOverride = null
        ) as FirebaseAuth
        return InertMarker()
    }
}
