/*
 * Adapts a collector of contexts to one of models. Each value is cast, then wrapped by
 * ErrorContainer.wrap with the interceptor, the request's UUID, the options and the timeout, and
 * emitted upstream.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class MappingFlow2<T : Item>(
    private val upstream: FlowCollector<CoroutineScopeContext<CoroutineContext>>,
    private val interceptor: ErrorContainer,
    private val context: OperationRequest,
    private val options: ResultBundle,
    private val timeout: Long,
) : FlowCollector<CoroutineScopeContext<Model<T>>> {
    override suspend fun emit(value: CoroutineScopeContext<Model<T>>) {
        return upstream.emit(ErrorContainer.wrap(interceptor, value as CoroutineScopeContext<Model<CoroutineContext>>, context.requestUuid, options, timeout))
    }
}
