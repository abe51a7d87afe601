package unnamed

class CompositeResolverFactory(arity: Int) : LambdaBase(arity), Function2<EventContext, ParametersHolder, Any> {
    override fun invoke(
        context: EventContext,
        params: ParametersHolder,
    ): Any {
        // Ignores context and params; each call creates a new CompositeResolver.
        return CompositeResolver()
    }
}
