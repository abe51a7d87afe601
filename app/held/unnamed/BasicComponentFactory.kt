package unnamed

internal class BasicComponentFactory(arity: Int) : ArityLambda(arity), Function2<EventContext, FactoryContext, Any> {
    /**
     * Returns a new BasicComponent on every call. Scope and parameters are ignored.
     */
    override fun invoke(scope: EventContext, parameters: FactoryContext): Any {
        return BasicComponent()
    }
}
