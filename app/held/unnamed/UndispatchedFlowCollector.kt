/*
 * Flow collector wrapper that forwards every emitted value to the wrapped collector through
 * withThreadContext. The thread state comes from the context once, at construction, and is reused
 * on every emit.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class UndispatchedFlowCollector<T>(collector:FlowCollector<T>, val context:CoroutineContext): FlowCollector<T> {
    private val threadState:Any = threadContextElements(context)
    private val emitRef: suspend (T) -> Unit = { collector.emit(it) }
    override suspend fun emit(value: T) { FloatResponseConverter.withThreadContext(context, value, threadState, emitRef) }
}
