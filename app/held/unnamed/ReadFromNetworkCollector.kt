package unnamed

class ReadFromNetworkCollector<T>(
    val collector: FlowCollector<CoroutineScopeContext<Any>>,
    val cacheTime: Long
) : FlowCollector<T> {

    // Attaches the network start and end times to every response before passing it on
    override suspend fun emit(value: T) {
        // Any value that is not a CoroutineScopeContext throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        val responseBuilder = (value as CoroutineScopeContext<Any>).newBuilder()
        val cacheInfoBuilder = ResponseCacheInfo.Builder()
        cacheInfoBuilder.networkStartMillis = cacheTime
        // The end time is read as each value arrives, while all values share one start time.
        cacheInfoBuilder.networkEndMillis = System.currentTimeMillis()
        responseBuilder.cacheInfo(cacheInfoBuilder.build())
        collector.emit(responseBuilder.build())
    }
}
