package unnamed

internal class SimpleComponentFactory(arity: Int) : ArityLambda(arity), Function2<EventContext, FactoryContext, Any> {
    /**
     * Returns a new SimpleComponent on every call. Scope and parameters are ignored.
     */
    override fun invoke(scope: EventContext, parameters: FactoryContext): Any {
        return SimpleComponent()

    }
}
