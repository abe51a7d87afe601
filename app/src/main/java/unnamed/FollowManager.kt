package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The teams, competitions and players the user follows, read from [store] at start and written through it
 * on each change (so they are kept across starts).
 */
class FollowManager(private val store: FollowedItemsStore) {
    private val _followed = MutableStateFlow<Set<CommonUuid>>(OrderedUuids(store.selectAll()))
    val followed: StateFlow<Set<CommonUuid>> = _followed

    fun toggle(uuid: CommonUuid) {
        val order = _followed.value.toList()
        replace(if (uuid in order) order - uuid else order + uuid)
    }

    /** Follows just [uuids], in this order (My Feed's tabs follow it). */
    fun replace(uuids: List<CommonUuid>) {
        val order = uuids.distinct()
        _followed.value = OrderedUuids(order)
        store.replaceAll(order)
    }
}

/** The followed ids in order; equal only to the same ids in the same order, so a reorder alone reaches the flow's collectors. */
private class OrderedUuids(val order: List<CommonUuid>) : Set<CommonUuid> by LinkedHashSet(order) {
    override fun equals(other: Any?) = other is OrderedUuids && other.order == order
    override fun hashCode() = order.hashCode()
}
