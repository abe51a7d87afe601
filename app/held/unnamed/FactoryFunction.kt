package unnamed

internal class FactoryFunction(arity: Int) :
    Lambda(arity = arity),
    Function2<EventContext, ParametersHolder, Any> {
    /**
     * Ignores scope and parameters; every call creates a new ItemMapper.
     */
    override fun invoke(scope: EventContext, it: ParametersHolder): Any {
        return ItemMapper()
    }
}
