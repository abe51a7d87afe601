package unnamed

internal class ProvidedDependencyFactory(arity: Int) : LambdaBase(arity),
    Function2<Scope2, ParametersHolder, Any> {
    /**
     * Parameters are ignored; every call builds a new ProvidedDependency.
     */
    override operator fun invoke(scope: Scope2, parameters: ParametersHolder) = ProvidedDependency()
}
