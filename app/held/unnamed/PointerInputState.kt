package unnamed

import android.view.MotionEvent

/**
 * Wraps a list of pointers together with their optional raw motion source.
 */
class PointerInputState(
  val pointers: List<EventItem>,
  val motionSource: TouchPointerState?
) {
  /**
   * This is 0 when there is no raw motion event.
   */
  val buttonState: Int = motionSource?.motionEvent?.buttonState ?: 0

  init {
    motionSource?.motionEvent?.metaState
  }

  var pointerEventType: Int = run {
    val motionEvent = motionSource?.motionEvent
    if (motionEvent == null) {
      // Infer pointer event type from the pointers when there is no raw motion event.
      var type = 3
      for (index in 0 until pointers.size) {
        val eventItem = pointers[index]
        if (eventItem.changedToUp()) {
          type = 2
          break
        }
        if (eventItem.changedToDown()) {
          type = 1
          break
        }
      }
      type
    } else {
      // Hover move shares 3 with move. Any action not listed maps to 0.
      when (motionEvent.actionMasked) {
        MotionEvent.ACTION_DOWN,
        MotionEvent.ACTION_POINTER_DOWN -> 1
        MotionEvent.ACTION_MOVE -> 3
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_POINTER_UP -> 2
        MotionEvent.ACTION_HOVER_MOVE -> 3
        MotionEvent.ACTION_SCROLL -> 6
        MotionEvent.ACTION_HOVER_ENTER -> 4
        MotionEvent.ACTION_HOVER_EXIT -> 5
        else -> 0
      }
    }
  }
}
