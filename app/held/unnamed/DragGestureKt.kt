package unnamed

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

// Fraction of the touch slop used for mouse pointers
private val dragSlop: Float = 0.125f / 18

/**
 * Waits for a long press to occur, until the gesture is canceled.
 *
 * @return The [EventItem] of the long press, or null if canceled.
 */
suspend fun ViewConfigurationHost.awaitLongPressOrCancellation(down: EventItem): EventItem? {
    // The collector may replace this with another pressed pointer if the first one is lifted.
    val downRef = Ref<EventItem>()
    downRef.value = down
    val resultRef = Ref<EventItem?>()

    return try {
        withTimeout(viewConfiguration.longPressTimeoutMillis) {
            LongPressWatcher(this@awaitLongPressOrCancellation, downRef, resultRef).run()
        }

        // Finishing before the timeout means the gesture ended first, so there is no long press.
        null
    } catch (e: TimeoutCancellationException) {
        // The long press timeout elapsed before the gesture was canceled
        resultRef.value ?: down
    }
}

suspend fun PointerEventHost.awaitDragOrCancellation(
    pointerId: Long,
    pointerType: Int,
    callback: DragCallback,
): EventItem? {
    if (isPointerUp(rootNode, pointerId)) {
        return null // The pointer has already been lifted, so the gesture is canceled
    }

    // Pointer type 2 (mouse) uses a reduced slop
    val touchSlop = if (pointerType == 2) {
        viewConfiguration.alpha * dragSlop
    } else {
        viewConfiguration.alpha
    }

    var currentId = pointerId
    var overSlop: Offset = Offset.Zero

    while (true) {
        val event = dispatchPointerEvent(BlurOnPointerDown.Main)
        // The tracked pointer has left the event, so the gesture is canceled.
        val drag = event.pointers.firstOrNull { it.id == currentId } ?: return null
        if (drag.isConsumed) {
            return null
        }

        if (EventFlags.isIgnored(drag)) {
            // Continue with another pressed pointer
            val newDown = event.pointers.firstOrNull { it.pressed } ?: return null
            // Movement already gathered carries over to the new pointer.
            currentId = newDown.id
        } else {
            overSlop += EventFlags.positionChange(drag, false)
            val distance = overSlop.getDistance()
            if (distance >= touchSlop) {
                // Keeps only the movement past the slop, in the same direction: with slop 8, (6,
                // 8) becomes (1.2, 1.6).
                overSlop -= overSlop / distance * touchSlop
                callback(drag, overSlop)
                if (drag.isConsumed) {
                    return drag
                } else {
                    // If the callback did not consume, the slop has to be crossed again before the
                    // next callback.
                    overSlop = Offset.Zero
                }
            }

            // Lets later handlers see the event; if they consume the pointer, the drag is
            // canceled.
            dispatchPointerEvent(BlurOnPointerDown.Final)
            if (drag.isConsumed) {
                return null
            }
        }
    }
}

fun isPointerUp(root: PointerInputState, pointerId: Long): Boolean {
    // Find the pointer in the event
    val pointer = root.pointers.firstOrNull { it.id == pointerId }
    return pointer == null || !pointer.pressed
}
