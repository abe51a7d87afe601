package unnamed

import kotlinx.coroutines.flow.FlowCollector

// For every change of the watched keys, emits a new response flow for the request.
class WatcherFlowCollector<T>(
    private val collector: FlowCollector<WatchResponseFlow>,
    private val cacheTx: InterceptorChain,
    private val cacheStore: OperationRequest,
    private val watcherScope: MutableRef,
    private val cacheKeys: SubscriptionWatchInterceptor,
    private val interceptorScope: InterceptorScope,
) : FlowCollector<T> {

    /**
     * The emitted value is ignored: each emission rebuilds the request, re-reads the cache and
     * emits a fresh watch flow.
     */
    override suspend fun emit(value: T) {
        val request = cacheStore.toBuilder().build()
        val cachedData = cacheTx.readFromCache(request)
        val responses = Watch(watcherScope, cacheKeys, cacheStore, interceptorScope, null)
        collector.emit(WatchResponseFlow(responses, cachedData))
    }
}
