/*
 * Keeps a live indicator layout's animation state in step with its animator. On start it marks the
 * animation as in progress. On end it clears dragging, removes the reset animator's listeners,
 * resets the type and notifies the layout's listener.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import landaZo.core.view.LiveIndicatorLayout

internal class LiveIndicatorAnimatorListener(
    private val view: LiveIndicatorLayout
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.beingDragged = false
        view.resetAnimator?.removeAllListeners()
        view.animationType = AnimationType.NO_ANIMATION
        view.listener?.onStop()
        super.onAnimationEnd(animation)
    }

    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
        super.onAnimationStart(animation, isReverse)
        view.animationType = AnimationType.ANIMATION_IN_PROGRESS
    }
}
