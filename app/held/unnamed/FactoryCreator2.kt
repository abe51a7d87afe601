package unnamed

public class FactoryCreator2(arity: Int) : FunctionLambda(arity), (DefinitionScope, FactoryContext) -> Any? {
    /**
     * Every call builds a new ProviderDomains and ignores scope and params.
     */
    override fun invoke(scope: DefinitionScope, params: FactoryContext): Any? = ProviderDomains()
}
