package unnamed

class DependencyFactoryLambda(arity: Int) : LambdaImpl(arity),
    Function2<EventContext, FactoryContext, CreateAccountUsingEmailFirebase> {
    /**
     * Resolves all three dependencies on every call, so each invocation builds a new instance.
     */
    override fun invoke(p1: EventContext, p2: FactoryContext): CreateAccountUsingEmailFirebase {
        val authWrapper = p1.instance(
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
        val errorMapper = p1.instance(
            null,
            f2d.a(FirebaseAuthErrorMapper::class.java),
            null
        )
        val dispatchers = p1.instance(
            null,
            f2d.a(CoroutineDispatchers::class.java),
            null
        ) as CoroutineDispatchers
        // Argument order differs from resolution order: dispatchers go second, the error mapper
        // third. Casts throw if a binding has another type.
        return CreateAccountUsingEmailFirebase(
            authWrapper as FirebaseAuthWrapper,
            dispatchers,
            errorMapper as FirebaseAuthErrorMapper
        )
    }
}
