/*
 * Ignores the contents of each emitted list and calls the state's onDrag with zero and zero.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ReorderableListStateObserver(
    private val state: ReorderableListState,
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        state.onDrag(
            0,
            0,
        )
    }
}
