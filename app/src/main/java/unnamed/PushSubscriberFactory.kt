package unnamed

internal class PushSubscriberFactory(arity: Int) : ArityLambda(arity), Function2<EventContext, FactoryContext, PushSubscriber> {
    /**
     * Returns a new PushSubscriber on every call. Scope and parameters are ignored.
     */
    override fun invoke(scope: EventContext, parameters: FactoryContext): PushSubscriber {
        return PushSubscriber()
    }
}
