package unnamed

internal class ThemeTokenProviderFactory(arity: Int) : ArityLambda(arity), Function2<EventContext, FactoryContext, Any> {
    /**
     * Returns a new ThemeTokenProvider on every call. Scope and parameters are ignored.
     */
    override fun invoke(scope: EventContext, parameters: FactoryContext): Any {
        return ThemeTokenProvider()
    }
}
