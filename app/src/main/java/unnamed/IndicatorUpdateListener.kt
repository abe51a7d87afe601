package unnamed

import android.animation.ValueAnimator
import landaZo.core.view.LiveIndicatorLayout

/** Moves the live indicator along its dismiss animation (the animated x). */
internal class IndicatorUpdateListener(private val view: LiveIndicatorLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.x = animation.animatedValue as Float
    }
}
