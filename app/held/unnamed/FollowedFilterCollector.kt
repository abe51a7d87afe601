/*
 * Turns each upstream list of followed items into one Boolean, true when the manager's item
 * appears.
 */
package unnamed

class FollowedFilterCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val manager: SportsDataFollowedItemManager,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    @Suppress("UNCHECKED_CAST")
    val list = value as List<FollowedItemUiModel>
    val contains = list.any {
      // An item counts only when both its type and its entity id match.
      it.type == manager.itemType && manager.itemUuid.value == it.entity.id
    }
    collector.emit(contains)
  }
}
