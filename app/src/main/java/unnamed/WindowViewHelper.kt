/*
 * Passes window layout work straight to the platform: the layout params go to
 * WindowManager.updateViewLayout, and bounds come from the window's frame.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.WindowManager

internal open class WindowViewHelper : WindowLayoutUpdater {
    override fun updateLayoutParams(
        windowManager: WindowManager,
        view: View,
        params: WindowManager.LayoutParams
    ) = windowManager.updateViewLayout(view, params)

    /**
     * The rect receives the visible display frame of the view's window, not the view's own bounds.
     */
    override fun getBoundsOnScreen(view: View, rect: Rect) {
        view.getWindowVisibleDisplayFrame(rect)
    }

    override fun setMeasuredSize(view: View, width: Int, height: Int) {}
}
