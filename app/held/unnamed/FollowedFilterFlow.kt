package unnamed

/** Maps the followed items flow to whether the manager's item is among the followed items. */
class FollowedFilterFlow(
    private val upstream: SuspendingEmitter<List<FollowedItemUiModel>>,
    private val manager: SportsDataFollowedItemManager,
) : SuspendingEmitter<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // One Boolean per upstream list; an empty list yields false.
    upstream.collect(FollowedFilterCollector(collector, manager))
  }
}
