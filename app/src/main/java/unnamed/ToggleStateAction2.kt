/*
 * Flips the Boolean in expandedState on each call, which triggers Compose recomposition.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ToggleStateAction2(val expandedState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
    }

}
