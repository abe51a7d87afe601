/*
 * Fades a view's background from a start colour to 0, which is fully transparent, over 750 ms, and
 * a listener tells the owner when the fade ends.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.View

internal class BackgroundFlashRunnable(private val viewToShow: View, private val startColor: Int, private val owner: HighlightState, private val onAnimationFinished: () -> Unit) : Runnable {
    override fun run() {
        ObjectAnimator.ofObject(viewToShow, "backgroundColor", ArgbEvaluator(), startColor, 0).apply {
            duration = 750L
            start()
            addListener(HighlightAnimationListener(owner, onAnimationFinished))
        }
    }
}
