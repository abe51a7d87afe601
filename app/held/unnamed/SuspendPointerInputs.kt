/*
 * Adds a pointer input modifier whose suspending block runs in a pointer input scope. It is
 * restarted when key changes. defaultPointerInput is an empty state with no extra value.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.SuspendPointerInputElement

val defaultPointerInput = PointerInputState(emptyList(), null)

fun Modifier.suspendPointerInput(
    key: Any?,
    block: suspend SuspendingPointerInputScope.() -> Unit
): Modifier {
    return this.then(
        SuspendPointerInputElement(
            key1 = key,
            pointerInputHandler = block
        )
    )
}
