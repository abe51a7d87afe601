package unnamed

class ProviderFactory3(arity: Int) : LambdaBase(arity),
    Function2<Scope2, ParametersHolder, DependencyHolder> {
    /**
     * Ignores params; the dependency comes only from the scope lookup.
     */
    override fun invoke(scope: Scope2, params: ParametersHolder): DependencyHolder {
        return DependencyHolder(scope.get())
    }

}
