package unnamed

import android.view.MotionEvent

/**
 * Provides access to the current gesture state, touch tracking, and consumption status.
 */
internal class TouchPointerState(
    val stateFlow: StateFlow<GestureState>,
    private val touchTracker: TouchTracker,
) {
    var consumed: Boolean = false

    val motionEvent: MotionEvent
        get() = touchTracker.motionEvent

    /**
     * Pointers are matched through isSamePointer rather than ==. An untracked pointer counts as
     * not pressed.
     */
    fun isPressedAt(pointerId: Long): Boolean {
        val pressedEvent = touchTracker.pressedEvents.find { pressedEvent ->
            PointerIdUtils.isSamePointer(pressedEvent.pointerId, pointerId)
        }
        return pressedEvent?.pressed ?: false
    }
}
