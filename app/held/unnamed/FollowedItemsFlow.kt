/*
 * A cold flow: each collection collects the upstream flow through a FollowingOrderCollector, which
 * turns each emitted list into UI models.
 */
package unnamed

class FollowedItemsFlow(
    val upstream: Flow<List<FollowedItem>>,
    val repository: MyFeedFollowingOrderDatabaseRepository,
) : Flow<List<FollowedItemUiModel>> {
    override suspend fun collect(collector: FlowCollector<List<FollowedItemUiModel>>) {
        upstream.collect(
            FollowingOrderCollector(
                collector = collector,
                repository = repository
            )
        )
    }
}
