/*
 * Tracks whether an offset is present and calls listener only when that presence flips.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableState

class ToggleStateListener(
    private val state: MutableState<Boolean>,
    private val listener: (Boolean) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any non-null argument must be an Offset, and null means absent. Example: null after an
        // offset sets false and notifies once.
        val newState = (p1 as Offset?) != null
        val oldState = state.value
        
        if (oldState != newState) {
            state.value = newState
            listener.invoke(newState)
        }
    }
}
