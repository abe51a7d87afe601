/*
 * Swallows a pointer gesture until it ends: each event's changes are consumed, and the loop stops
 * after the first event in which no pointer is still pressed.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastForEach

suspend fun AwaitPointerEventScope.consumeUntilUp() {
    var event: PointerEvent?
    do {
        event = awaitPointerEvent()
        event.changes.fastForEach(PointerInputChange::consume)
    } while (!event.changes.fastAll { !it.pressed })
}
