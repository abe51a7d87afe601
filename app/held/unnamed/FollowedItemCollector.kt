/*
 * Turns each upstream list into its first item whose uuid matches the manager's, emitting null
 * when none does.
 */
package unnamed

class FollowedItemCollector<T>(
    private val collector: FlowCollector<ImageItem?>,
    private val manager: SportsDataFollowedItemManager,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    @Suppress("UNCHECKED_CAST")
    val list = value as List<ImageItem>
    val followedItem = list.find { it.uuid.value == manager.itemUuid.value }
    collector.emit(followedItem)
  }
}
