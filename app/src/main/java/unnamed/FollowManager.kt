package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The teams, competitions and players the user follows, kept for the app's run.
 */
class FollowManager {
    private val _followed = MutableStateFlow<Set<CommonUuid>>(emptySet())
    val followed: StateFlow<Set<CommonUuid>> = _followed

    fun toggle(uuid: CommonUuid) {
        _followed.value = if (uuid in _followed.value) _followed.value - uuid else _followed.value + uuid
    }

    /** Follows just [uuids], in this order (My Feed's tabs follow it). */
    fun replace(uuids: List<CommonUuid>) {
        _followed.value = LinkedHashSet(uuids)
    }
}
