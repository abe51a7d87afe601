/*
 * Drives a vote bubble from an animator: in the first half only d follows the animated radius;
 * afterwards d drops to 0 while e, f, g and the stroke width scale with the fraction, and every
 * frame ends with invalidate.
 */
package unnamed

import android.animation.ValueAnimator
import landaZo.core.view.rankview.VoteBubble

internal class VoteBubbleAnimationListener(private val bubble: VoteBubble) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val radius = animation.animatedValue as Float
        val t = animation.animatedFraction
        if (t <= 0.5f) {
            bubble.d = radius
        } else {
            bubble.d = 0f
            bubble.e = radius * t
            bubble.b.setStrokeWidth((1.0f - t) * 2.0f * radius)
            bubble.f = (t - 0.5f) * 1.5f * radius
            bubble.g = (1.25f - t * 0.5f) * radius
        }
        bubble.invalidate()
    }
}
