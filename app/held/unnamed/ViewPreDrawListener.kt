/*
 * Blocks drawing of the view while the controller's hold condition is true, then unregisters
 * itself and lets the frame draw.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

class ViewPreDrawListener(
    val target: DrawHoldController,
    val view: View
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Frames are skipped while the hold condition is active
        if (target.holdCondition.shouldHold()) {
            return false
        }
        // Once removed, later frames are no longer checked.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        target.javaClass
        return true
    }
}
