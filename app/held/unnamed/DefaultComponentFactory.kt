package unnamed

internal class DefaultComponentFactory(arity: Int) : ArityLambda(arity), Function2<EventContext, FactoryContext, Any> {
    /**
     * Returns a new DefaultComponent on every call. Scope and parameters are ignored.
     */
    override fun invoke(scope: EventContext, parameters: FactoryContext): Any {
        return DefaultComponent()

    }
}
