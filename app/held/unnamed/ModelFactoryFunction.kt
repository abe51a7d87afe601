package unnamed

/**
 * Ignores its parameters and resolves the session source without a qualifier.
 */
private val ModelFactoryFunction = fun Scope2.(it: ParametersHolder): SessionStateHolder =
    SessionStateHolder(resolve<SessionSource>(null, SessionSource::class, null))
