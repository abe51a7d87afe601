/*
 * A cold flow: each collect subscribes to upstream again and sends every emitted list through a
 * new FollowingFilterCollector, which filters, sorts and maps it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FollowingFilterFlow(
    private val upstream: Flow<List<FollowedItem>>,
    private val mapper: CacheSyncStore,
) : Flow<List<FollowedItemUiModel>> {

    override suspend fun collect(collector: FlowCollector<List<FollowedItemUiModel>>) {
        upstream.collect(
            FollowingFilterCollector(
                collector,
                mapper,
            ),
        )
    }
}
