package unnamed

import android.graphics.Rect
import android.view.View
import android.view.WindowManager

/**
 * Groups three window operations on a view: applying layout params, setting measured size, and
 * reading on-screen bounds into a Rect.
 */
interface WindowLayoutUpdater {
  fun updateLayoutParams(windowManager: WindowManager, view: View, layoutParams: WindowManager.LayoutParams)

  fun setMeasuredSize(view: View, width: Int, height: Int)

  fun getBoundsOnScreen(view: View, rect: Rect)
}
