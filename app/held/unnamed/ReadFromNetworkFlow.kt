package unnamed

/**
 * Wraps a response flow so that each response reaches the collector rebuilt with network timing,
 * from cacheTime to the moment of emission.
 */
class ReadFromNetworkFlow(
    val upstream: Flow<CoroutineScopeContext<Any>>,
    val cacheTime: Long
) : Flow<CoroutineScopeContext<Any>> {

    override suspend fun collect(collector: FlowCollector<CoroutineScopeContext<Any>>) {
        upstream.collect(
            ReadFromNetworkCollector(
                collector = collector,
                cacheTime = cacheTime
            )
        )
    }
}
