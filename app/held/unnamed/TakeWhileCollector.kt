/*
 * Passes values downstream while the predicate holds; the first failing value throws
 * AbortFlowException instead of being emitted, which ends collection.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class TakeWhileCollector<T>(
    private val predicate: suspend (T) -> Boolean,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (predicate(value)) downstream.emit(value)
        else throw AbortFlowException(this)
    }
}
