/*
 * Tracks whether a ConstraintLayout is on screen: the static updateVisibility reads the layout's
 * global visible rectangle and moves it between first-shown, hidden and shown-again states,
 * notifying the optional listener of each change.
 */
package landaZo.core.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.VisibilityListener

open class VisibilityTrackingConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Reused as the output of every getGlobalVisibleRect call, so it holds the last measured
     * visible area.
     */
    @JvmField
    val visibleRect = Rect()

    @JvmField
    var wasShown = false

    /**
     * Stays false until the first visible update, so an update that finds the layout hidden first
     * fires nothing.
     */
    @JvmField
    var isVisible = false

    @JvmField
    var listener: VisibilityListener? = null

    /**
     * Final, so no subclass can change layout, which only defers to ConstraintLayout.
     */
    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    companion object {

        // Notifies the listener on first show and on every later visibility change
        @JvmStatic
        fun updateVisibility(layout: VisibilityTrackingConstraintLayout) {
            val visible = layout.getGlobalVisibleRect(layout.visibleRect)
            // Once wasShown is set this branch never runs again, so later changes reach only onHidden or
            // onShownAgain.
            if (!layout.wasShown && visible) {
                layout.listener?.onFirstShown()
                layout.wasShown = true
                layout.isVisible = true
            } else if (layout.isVisible && !visible) {
                layout.listener?.onHidden()
                layout.isVisible = false
            } else if (!layout.isVisible && visible) {
                layout.listener?.onShownAgain()
                layout.isVisible = true
            }
        }
    }
}
