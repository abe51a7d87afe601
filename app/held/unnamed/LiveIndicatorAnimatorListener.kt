package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import landaZo.core.view.LiveIndicatorLayout

internal class LiveIndicatorAnimatorListener(
    private val view: LiveIndicatorLayout
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Drag and animation state are reset before v is notified, so onStop already sees
        // NO_ANIMATION.
        view.beingDragged = false
        view.m?.removeAllListeners()
        view.h = AnimationState.NO_ANIMATION
        view.v?.onStop()
        super.onAnimationEnd(animation)
    }

    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
        super.onAnimationStart(animation, isReverse)
        // The state is marked in progress only after the base call returns.
        view.h = AnimationState.ANIMATION_IN_PROGRESS
    }
}
