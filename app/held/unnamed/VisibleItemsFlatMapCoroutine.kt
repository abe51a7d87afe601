/*
 * Chooses a flow by flag and forwards all its items to the collector. When the flag is true, the
 * flow carries visible items from the reorderable state; otherwise it is PageResultSuspendFunction
 * with a null value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleItemsFlatMapCoroutine(private val state: ReorderableState) {

    suspend fun apply(collector: FlowCollector<Any?>, it: Boolean) {
        val result: Flow<Any?> = if (it) {
            FlowSources.fromBlock(VisibleItemsSource(state))
        } else {
            PageResultSuspendFunction(value = null)
        }
        TaskFactory.emitAll(result, collector)
    }

}
