/*
 * A Flow that, on each collection, builds a CombineContinuation around the four-argument transform
 * and passes it to runCoroutine with the source flows.
 */
package unnamed

class CombinedFlow<T1, T2, T3, T4, R>(
    private val flows: Array<out Flow<*>>,
    private val transform: suspend (T1, T2, T3, T4) -> R
) : Flow<R> {

    override suspend fun collect(collector: FlowCollector<R>) {
        val combine = CombineContinuation(transform)
        runCoroutine(CombineArrayFactory, combine, collector, flows)
    }
}
