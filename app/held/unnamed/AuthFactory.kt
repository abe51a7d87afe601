package unnamed

import com.google.firebase.auth.FirebaseAuth

// Resolves FirebaseAuth before creating the instance; the resolved value itself is not used.
class AuthFactory(arity: Int) : LambdaImpl(arity), (EventContext, FactoryContext) -> Any {
    override fun invoke(eventContext: EventContext, factoryContext: FactoryContext): Any {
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
