/*
 * Requests without a watch context pass straight down the chain, and only queries may be watched.
 * The interceptor shares a watched-keys reference between a filter over the store state and a
 * watcher flow, then wraps the watcher in a retry that uses the watch context.
 */
package unnamed

class SubscriptionWatchInterceptor(
    store: ContentStore,
) : CacheInterceptor {
    @JvmField
    val store: CacheStore = store

    override fun <D : Operation.Data> intercept(
        request: OperationRequest,
        chain: InterceptorChain,
    ): SuspendingEmitter<D> {
        val watchContext = request.executionContext[ContextElement]
            ?: return chain.proceed(request)

        if (request.operation !is GraphQLQuery<*>) {
            throw IllegalStateException("It's impossible to watch a mutation or subscription")
        }
        val customScalarAdapters = request.executionContext[CustomScalarAdapters]!!

        val watchedKeys = Ref<CacheKey?>()
        // Starts empty and is shared by both flows.
        watchedKeys.value = null

        val storeState = store.getState()

        val filterFlow = SetFilterFlow<D>(storeState, watchedKeys)

        val watcherFlow = WatcherFlow<D>(filterFlow, chain, request, watchedKeys, this, customScalarAdapters)

        return FlowRetry.retry(FlowFactory.create(watcherFlow), WatchRetryPredicate(watchContext, null))
    }
}
