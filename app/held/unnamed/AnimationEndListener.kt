/*
 * When the animation ends, marks the controller's indicator as shown, then displays and applies
 * its current indicator type.
 */
package unnamed

import android.view.animation.Animation

class AnimationEndListener(val target: LiveIndicatorController) : EmptyAnimationListener() {
    override fun onAnimationEnd(animation: Animation) {
        target.visibilityState = IndicatorVisibility.SHOW
        target.indicatorLayout.showIndicator(target.indicatorType)
        target.applyIndicatorType(target.indicatorType)
    }
}
