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

    // The names items were followed under (kept after an unfollow, so an undo follows them again under it).
    private val names = store.selectNames().toMutableMap()

    /** The name [uuid] was followed under, if it was given one. */
    fun name(uuid: CommonUuid): String? = names[uuid]

    /** The items followed under a name, followed now or not. */
    val named: Set<CommonUuid> get() = names.keys

    /** Follows or unfollows [uuid]; a follow keeps [name] with it. */
    fun toggle(uuid: CommonUuid, name: String? = null) {
        if (!name.isNullOrEmpty()) names[uuid] = name
        val order = _followed.value.toList()
        replace(if (uuid in order) order - uuid else order + uuid)
    }

    /** Follows just [uuids], in this order (My Feed's tabs follow it). */
    fun replace(uuids: List<CommonUuid>) {
        val order = uuids.distinct()
        _followed.value = OrderedUuids(order)
        store.replaceAll(order, names)
    }
}

/** The followed ids in order; equal only to the same ids in the same order, so a reorder alone reaches the flow's collectors. */
private class OrderedUuids(val order: List<CommonUuid>) : Set<CommonUuid> by LinkedHashSet(order) {
    override fun equals(other: Any?) = other is OrderedUuids && other.order == order
    override fun hashCode() = order.hashCode()
}
