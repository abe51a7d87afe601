package unnamed

/** Maps the items flow to the item whose uuid matches the manager's, if any. */
class FollowedItemFlow(
    private val upstream: SuspendingEmitter<List<ImageItem>>,
    private val manager: SportsDataFollowedItemManager,
) : SuspendingEmitter<ImageItem?> {
  override suspend fun collect(collector: FlowCollector<ImageItem?>) {
    // Emits null for each upstream list that has no matching uuid.
    upstream.collect(FollowedItemCollector(collector, manager))
  }
}
