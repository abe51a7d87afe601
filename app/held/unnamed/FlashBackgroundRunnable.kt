/*
 * Runnable that fades a view's background from a given color to transparent, then clears the
 * owning adapter's highlight position.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View

class FlashBackgroundRunnable(
    val target: View,
    val colorFrom: Int,
    val owner: CommentsAdapter,
) : Runnable {
    override fun run() {
        // ArgbEvaluator blends the channels of the two packed colors over the animation's 500 ms;
        // a plain int evaluator would interpolate the packed values as numbers.
        val bgColorAnim =
            ObjectAnimator.ofObject(
                target,
                "backgroundColor",
                ArgbEvaluator(),
                colorFrom,
                Color.TRANSPARENT,
            )
        bgColorAnim.duration = 500
        bgColorAnim.start()
        // Runs right after start() returns, not when the fade ends, so highlightPosition is
        // already -1 while the animation is still playing.
        owner.highlightPosition = -1
    }
}
