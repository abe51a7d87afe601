package unnamed

class ResolvedDependencyFactory(arity: Int) : Lambda(arity), Function2<EventContext, FactoryContext, Any?> {
    override fun invoke(
        scope: EventContext,
        it: FactoryContext
    ): Any? {
        // A new ArticleDtoMapper is built per call; the FactoryContext argument is ignored.
        return ArticleDtoMapper(scope.get<Config2>())
    }
}
