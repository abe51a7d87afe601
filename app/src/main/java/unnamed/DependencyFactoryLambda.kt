/*
 * Builds a CreateAccountUsingEmailFirebase for a Koin factory: invoke looks up an auth wrapper, an
 * error mapper and dispatchers in the given Scope and passes them to the constructor.
 */
package unnamed

import unnamed.LambdaBase as LambdaImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DependencyFactoryLambda(arity: Int) : LambdaImpl(arity),
    Function2<Scope, ParametersHolder, CreateAccountUsingEmailFirebase> {
    /**
     * Resolves all three dependencies on every call, so each invocation builds a new instance.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): CreateAccountUsingEmailFirebase {
        // The class key comes from FactoryKeys.checkedClass, which also receives the scope, the
        // parameters and their names; the other two lookups pass class references directly.
        val authWrapper = p1.get(
            null,
            FactoryKeys.checkedClass(
                p1,
                "\$this\$factory",
                p2,
                "it",
                FirebaseAuthWrapper::class.java
            ),
            null
        )
        val errorMapper = p1.get(
            null,
            FirebaseAuthErrorMapper::class,
            null
        )
        // This is cast at once, so a wrong dispatchers binding fails before the other two casts
        // run.
        val dispatchers = p1.get(
            null,
            CoroutineDispatchers::class,
            null
        ) as CoroutineDispatchers
        // Casts throw if a binding has another type.
        return CreateAccountUsingEmailFirebase(
            authWrapper as FirebaseAuthWrapper,
            errorMapper as FirebaseAuthErrorMapper,
            dispatchers
        )
    }
}
