/*
 * Sits between an upstream flow and a downstream collector: it drops hidden items, sorts the rest
 * with ItemComparator, maps each to a UI model and forwards the list.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class FollowingFilterCollector(
    private val collector: FlowCollector<List<FollowedItemUiModel>>,
    private val mapper: CacheSyncStore,
) : FlowCollector<List<FollowedItem>> {

    override suspend fun emit(value: List<FollowedItem>) {
        collector.emit(
            value
                .filter { !it.isHidden() }
                .sortedWith(ItemComparator())
                .map { mapper.uiMapper.map(it) },
        )
    }
}
