/*
 * Marks the view's full width-by-height area as a system gesture exclusion zone, so edge swipes
 * there reach the app.
 */
package unnamed

import android.graphics.Rect
import android.view.View

class GestureExclusionHandler : WindowViewHelper() {
    override fun applyGestureExclusion(view: View, width: Int, height: Int) {
        view.systemGestureExclusionRects = listOf(Rect(0, 0, width, height))
    }
}
