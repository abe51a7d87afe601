/*
 * On each frame, sets the view's g to a quarter of its height times the animator's value, then
 * redraws; for example, height 200 at 0.5 gives 25.
 */
package unnamed

import android.animation.ValueAnimator
import landaZo.core.view.typingview.TypingView

internal class TypingViewAnimationListener(
    private val mViewRef: TypingView,
    private val valueAnimator: ValueAnimator,
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val height = mViewRef.height / 4f
        val value = valueAnimator.animatedValue as Float
        mViewRef.g = height * value

        mViewRef.invalidate()
    }
}
