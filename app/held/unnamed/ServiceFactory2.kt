package unnamed

class ServiceFactory2(arity: Int) : Lambda(arity), Function2<EventContext, FactoryContext, Any?> {
    override fun invoke(
        scope: EventContext,
        it: FactoryContext
    ): Any? {
        // Every call resolves all four dependencies by type and builds a fresh service.
        return FollowedItemsService(appDependencies = scope.get<AppDependencies>(), httpClientProxy = scope.get(), networkConfig = scope.get(), coroutineDispatchers = scope.get());
    }
}
