package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * A flow that collects [upstream] and hands an exception thrown by it to [exceptionHandler]
 */
internal class CatchingFlow<T>(
    private val upstream: Flow<T>,
    private val exceptionHandler: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T> {

    /**
     * catch only sees upstream failures. Exceptions thrown by the collector still propagate to the
     * caller.
     */
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.catch(exceptionHandler).collect(collector)
}
