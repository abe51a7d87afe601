/*
 * Keeps a per-uuid count in a state flow. Each callback copies the map and swaps it in through
 * update, so collectors always receive a new map.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class EventCounter : ActionCallback {

    val state = MutableStateFlow<Map<String, Int>>(emptyMap())

    override fun onSelected(r: DisqusThreadIdentifier) {
        state.update {
            it.toMutableMap().also { newState ->
                val oldCount = newState[r.uuid] ?: 0
                newState[r.uuid] = oldCount + 1
            }
        }
    }

    override fun onSelectedAt(r: DisqusThreadIdentifier, i: Int) {
        state.update {
            // Overwrites the count with i rather than incrementing.
            it.toMutableMap().also { newState ->
                newState[r.uuid] = i
            }
        }
    }
}
