/*
 * On each global layout, takes every watched view's visible rect on screen and hides all views in
 * the second list when any two of those rects overlap.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class IntersectionHidingListener(
    private val nonIntersectingViews: List<View>,
    private val viewsToHideOnIntersect: List<View>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val rects = nonIntersectingViews.map { view ->
            val it = Rect()
            view.getGlobalVisibleRect(it)
            it
        }
        // Rects are compared by identity so none counts as overlapping itself; with fewer than two
        // views there is no pair and nothing is hidden.
        val hasIntersection =
            rects.isNotEmpty() && rects.any { systemRect1 ->
                rects.any { systemRect2 ->
                    systemRect1 !== systemRect2 && Rect.intersects(systemRect1, systemRect2)
                }
            }
        if (hasIntersection) {
            viewsToHideOnIntersect.forEach { view ->
                view.hide()
            }
        }
    }

}
