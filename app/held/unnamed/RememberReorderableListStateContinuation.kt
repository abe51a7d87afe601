/*
 * Turns snapshot reads of the list's drag state into a flow of visible-item lists and passes each
 * new list to a collector.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest

// Re-applies a zero drag offset each time the observed items change.
internal class RememberReorderableListStateContinuation(
    private val state: ReorderableListState,
) : suspend (CoroutineScope) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // transformLatest cancels work for a superseded state, nulls are dropped, and consecutive
        // lists that the state's equivalence deems equal are emitted once.
        snapshotFlow(ReorderableDragStateReader(state))
            .transformLatest(ReorderableVisibleItemsTransform(state))
            .filterNotNull()
            .distinctUntilChanged(ReorderableVisibleItemsEquivalence(state))
            .collect(ReorderableListStateObserver(state))
    }
}
