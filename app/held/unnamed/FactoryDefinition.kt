package unnamed

/**
 * A factory taking scope and parameters, with arity passed to LambdaImpl.
 */
class FactoryDefinition(arity: Int) : LambdaImpl(arity), (EventContext, FactoryContext) -> Any {
    override fun invoke(
        scope: EventContext,
        params: FactoryContext
    ): Any {
        scope.resolve<GetTopSearchResults>(null, GetTopSearchResults::class, null)
        return PlaceholderImpl()
    }
}
