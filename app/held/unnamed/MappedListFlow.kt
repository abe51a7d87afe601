/*
 * Turns each upstream emission into a list. MappingCollector casts the value to ListQuery, runs
 * FlowMapToListSuspend on the given dispatcher through withContext, and emits the result
 * downstream.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class MappedListFlow(
    upstream: QueryFlow,
    context: CoroutineDispatcher,
) : Flow<List<Any?>> {
    val upstream: Flow<*> = upstream
    val context: CoroutineContext = context

    class MappingCollector<T : Any?> internal constructor(
        val collector: FlowCollector<List<T>>,
        val context: CoroutineContext,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // A value that is not a ListQuery throws ClassCastException and ends collection. Each
            // list is emitted before this emit returns.
            val block = FlowMapToListSuspend<T>(value as ListQuery<*>, null)
            collector.emit(withContext<List<T>>(context, block))
        }
    }

    override suspend fun collect(collector: FlowCollector<List<Any?>>) {
        // Each collect call collects upstream again with a fresh MappingCollector.
        upstream.collect(
            MappingCollector<Any?>(
                collector,
                this.context,
            ),
        )
    }
}
