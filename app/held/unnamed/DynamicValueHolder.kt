/*
 * Exposes a MutableState as a read-only State; a returns the current value and ignores density.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

private data class DynamicValueHolder<T>(private val state: MutableState<T>) : State<T> {
    override fun a(density: ScreenDensity): T {
        return state.value
    }
}
