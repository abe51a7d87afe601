package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The teams, competitions and players the user follows, read from [store] at start and written through it
 * on each change (so they are kept across starts).
 */
class FollowManager(private val store: FollowedItemsStore) {
    // The order as last asked: a set differing only in order equals the old one, so the flow keeps the old
    // value (and its order) until the next change; the store gets this order at once.
    private var order: List<CommonUuid> = store.selectAll()
    private val _followed = MutableStateFlow<Set<CommonUuid>>(LinkedHashSet(order))
    val followed: StateFlow<Set<CommonUuid>> = _followed

    fun toggle(uuid: CommonUuid) {
        order = if (uuid in order) order - uuid else order + uuid
        _followed.value = LinkedHashSet(order)
        store.replaceAll(order)
    }

    /** Follows just [uuids], in this order (My Feed's tabs follow it). */
    fun replace(uuids: List<CommonUuid>) {
        order = uuids.distinct()
        _followed.value = LinkedHashSet(order)
        store.replaceAll(order)
    }
}
