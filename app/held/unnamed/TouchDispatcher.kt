/*
 * Forwards a MotionEvent to the held view and returns that view's result. Down, up, move, cancel,
 * outside and pointer actions go to dispatchTouchEvent, and every other action, such as hover or
 * scroll, goes to dispatchGenericMotionEvent.
 */
package unnamed

import android.view.MotionEvent

class TouchDispatcher(view: InteropViewFactoryHolder) : LambdaImpl(1),
    Function1<MotionEvent, Any?> {
  @JvmField
  val view: InteropViewHolder = view

  override fun invoke(event: MotionEvent): Any {
    return when (event.actionMasked) {
      MotionEvent.ACTION_DOWN,
      MotionEvent.ACTION_UP,
      MotionEvent.ACTION_MOVE,
      MotionEvent.ACTION_CANCEL,
      MotionEvent.ACTION_OUTSIDE,
      MotionEvent.ACTION_POINTER_DOWN,
      MotionEvent.ACTION_POINTER_UP -> view.dispatchTouchEvent(event)
      else -> view.dispatchGenericMotionEvent(event)
    }
  }
}
