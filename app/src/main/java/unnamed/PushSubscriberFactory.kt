package unnamed

internal class PushSubscriberFactory(arity: Int) : ArityLambda(arity), Function2<EventContext, FactoryContext, Any> {
    /**
     * Returns a new PushSubscriber on every call. Scope and parameters are ignored.
     */
    override fun invoke(scope: EventContext, parameters: FactoryContext): Any {
        return PushSubscriber()
    }
}
