package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * Returns at once when no pointer of the current event is pressed; otherwise waits for
 * [PointerEventPass.Final] events until none of their pointers is pressed.
 */
suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
    // Checking the current event first means no suspension when nothing is pressed.
    if (currentEvent.changes.any { it.pressed }) {
        do {
            val event = awaitPointerEvent(PointerEventPass.Final)
        } while (event.changes.any { it.pressed })
    }
}

/**
 * Within a single pointer event scope, repeatedly runs [block] and then waits for all pointers
 * to be up, as long as the calling coroutine is active. A cancelled gesture also waits for all
 * pointers to be up; the cancellation is rethrown once the calling coroutine is no longer active.
 */
suspend fun PointerInputScope.awaitEachGesture(
    block: suspend AwaitPointerEventScope.() -> Unit
) {
    // Captured before entering the pointer scope, so isActive reflects the calling coroutine.
    val currentContext = currentCoroutineContext()
    awaitPointerEventScope {
        while (currentContext.isActive) {
            try {
                block()
                awaitAllPointersUp()
            } catch (canceled: CancellationException) {
                // A cancellation raised inside the gesture while the caller is still active ends
                // only that gesture; the loop waits for release and starts the next one.
                if (currentContext.isActive) {
                    awaitAllPointersUp()
                } else {
                    throw canceled
                }
            }
        }
    }
}

/**
 * Repeatedly runs [block] and then waits in a new pointer event scope for all pointers to be up,
 * as long as the calling coroutine is active.
 */
@Deprecated("forEachGesture is deprecated")
suspend fun PointerInputScope.forEachGesture(
    block: suspend PointerInputScope.() -> Unit
) {
    val currentContext = currentCoroutineContext()
    while (currentContext.isActive) {
        try {
            block()
            // Opens a new scope for each wait, unlike awaitEachGesture, which keeps one scope
            // across all gestures.
            awaitPointerEventScope { awaitAllPointersUp() }
        } catch (canceled: CancellationException) {
            if (currentContext.isActive) {
                awaitPointerEventScope { awaitAllPointersUp() }
            } else {
                throw canceled
            }
        }
    }
}
