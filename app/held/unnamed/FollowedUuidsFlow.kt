/*
 * A cold flow that wraps the downstream collector on each collect. Every list from upstream is
 * reduced to entries of the chosen team type, and each entry's teamId is mapped to a UUID, keeping
 * upstream order. A list with no matches still emits an empty list.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FollowedUuidsFlow(private val upstream: Flow<List<FollowedItemUiModel>>, private val filterKey: TeamType, private val mapper: (TeamId) -> CommonUuid) : Flow<List<CommonUuid>> {
    override suspend fun collect(collector: FlowCollector<List<CommonUuid>>) {
        upstream.collect(FilteringCollector(collector, filterKey, mapper))
    }

    class FilteringCollector(private val downstream: FlowCollector<List<CommonUuid>>, private val filterKey: TeamType, private val mapper: (TeamId) -> CommonUuid) : FlowCollector<List<FollowedItemUiModel>> {
        override suspend fun emit(value: List<FollowedItemUiModel>) {
            downstream.emit(value.filter { it.type == filterKey }.map { mapper(it.teamId) })
        }
    }
}
