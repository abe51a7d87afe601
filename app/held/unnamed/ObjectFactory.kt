package unnamed

/**
 * Both arguments are ignored, and every call builds a new GbLocaleProvider.
 */
class ObjectFactory(arity: Int) : FunctionBase(arity), (EventContext, FactoryContext) -> GbLocaleProvider {
    override fun invoke(p1: EventContext, p2: FactoryContext): GbLocaleProvider = GbLocaleProvider()
}
