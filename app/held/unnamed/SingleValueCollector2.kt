/*
 * Collects a flow that should emit at most one value. The first emission replaces the marker in
 * state, and any later one puts the marker back and aborts with AbortFlowException. State must
 * hold the marker before collection, or the first emission aborts.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class SingleValueCollector2(
    private val state: MutableRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (state.value !== marker) {
            state.value = marker // abort
            throw AbortFlowException(this)
        } else {
            state.value = value
        }
    }
}
