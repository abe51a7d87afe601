/*
 * On each animation frame, updates the typing view's f and redraws the view.
 */
package unnamed

import android.animation.ValueAnimator
import landaZo.core.view.typingview.TypingView

internal class TypingAnimationUpdateListener(
    val typingView: TypingView,
    val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        // A quarter of the view height is scaled by the animated value. For example, a height of
        // 80 and a value of 0.5 give 10.
        typingView.f =
            (typingView.height / 4f) * animator.animatedValue as Float

        typingView.invalidate()
    }
}
