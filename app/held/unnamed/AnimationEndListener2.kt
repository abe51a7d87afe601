/*
 * Animation listener that, when an animation ends, first hides the controller's indicator layout
 * and then runs the given reset action.
 */
package unnamed

import android.view.animation.Animation

public class AnimationEndListener2(
    public val state: LiveIndicatorController,
    onEnd: LiveIndicatorController.Indicator.ResetTypeAction
) : EmptyAnimationListener() {
    public val onEnd: () -> Unit = onEnd

    override fun onAnimationEnd(animation: Animation) {
        state.indicatorLayout.hide()
        onEnd.invoke()
    }
}
