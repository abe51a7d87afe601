package unnamed

import com.apollographql.apollo3.exception.ApolloCompositeException
import com.apollographql.apollo3.exception.ApolloException

/**
 * Cache-first fetch. A cache hit ends here. Otherwise any cache response is emitted as non-final
 * and the network response follows.
 */
suspend fun CacheInterceptor.fetchCacheFirst(
    request: OperationRequest,
    collector: FlowCollector<Any?>,
) {
    val cacheError = Ref<ApolloException?>()
    val networkError = Ref<ApolloException?>()

    val cacheRequestBuilder = request.newBuilder()
    NormalizedCacheOptions.enableCacheFetch(cacheRequestBuilder)
    val cacheFirstRequest = cacheRequestBuilder.build()

    // Cache errors are only recorded; the network request still runs.
    val cacheFlow = CatchingFlow(intercept(cacheFirstRequest), CacheResponseErrorHandler(cacheError, null))
    val cacheFirstResponse: OperationResponse? = FlowOperators.singleOrNull(cacheFlow)
    if (cacheFirstResponse != null) {
        val cacheInfo = NormalizedCacheOptions.cacheInfo(cacheFirstResponse)
        if (cacheInfo != null && cacheInfo.isCacheHit()) {
            // A cache hit is emitted as is and the network is skipped.
            collector.emit(cacheFirstResponse)
            return
        }
        val responseBuilder = cacheFirstResponse.newBuilder()
        // Marked non-final because the network response still comes on the same collector.
        responseBuilder.isLast = false
        collector.emit(responseBuilder.build())
    }

    val networkFlow = CatchingFlow(intercept(request), NetworkResponseErrorHandler(networkError, null))
    // Stops before the network call if the collector's coroutine is no longer active.
    FlowOperators.ensureActive(collector)
    // Network responses reach the collector through a wrapper that also holds the cache error.
    networkFlow.collect(CacheErrorAwareCollector(collector, cacheError))

    // If the network call failed, throw a composite exception with both the cache and the network error.
    if (networkError.value != null) {
        throw ApolloCompositeException(cacheError.value, networkError.value)
    }
}
