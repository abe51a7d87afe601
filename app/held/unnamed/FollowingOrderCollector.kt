/*
 * Turns each upstream list into a UI list by dropping deleted items, sorting the rest by ascending
 * index and mapping each one through the repository.
 */
package unnamed

class FollowingOrderCollector(
    val collector: FlowCollector<List<FollowedItemUiModel>>,
    val repository: MyFeedFollowingOrderDatabaseRepository,
) : FlowCollector<List<FollowedItem>> {

    /**
     * sortedBy is stable, so items with equal index keep their upstream order.
     */
    override suspend fun emit(value: List<FollowedItem>) {
        collector.emit(
            value
                .filter { !it.isDeleted }
                .sortedBy { it.index }
                .map { repository.mapper(model = it) }
        )
    }
}
