/*
 * Turns every set of changed keys from upstream into a new response flow, through a
 * WatcherFlowCollector that emits it downstream.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WatcherFlow(
    upstream: ChangedKeysFlow,
    cacheTx: CacheInterceptor,
    private val cacheStore: OperationRequest,
    private val watcherScope: MutableRef,
    private val cacheKeys: SubscriptionWatchInterceptor,
    private val interceptorScope: InterceptorScope,
) : Flow<Flow<Response<Any?>>> {
    /**
     * The constructor parameters are stored under their wider interface types.
     */
    private val upstream: Flow<Set<String>> = upstream
    private val cacheTx: InterceptorChain = cacheTx

    /**
     * Each collect starts collecting upstream again, with a fresh collector for that call.
     */
    override suspend fun collect(collector: FlowCollector<Flow<Response<Any?>>>) {
        upstream.collect(WatcherFlowCollector(collector, cacheTx, cacheStore, watcherScope, cacheKeys, interceptorScope))
    }
}
