/*
 * Animates a Dp-valued Animatable to a target size, choosing a tween by the types of two consent
 * outcomes or snapping when none applies. A non-null new outcome only ever produces the default
 * tween or a snap; otherwise the press outcome picks the bounce tween, the fast tween or a snap.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ScaleAnimationHelper {
    /**
     * 120 ms tween using DefaultEasing, used only when a new outcome is present.
     */
    private val defaultSpec = TweenSpec<Dp>(durationMillis = 120, easing = DefaultEasing)
    private val bounceSpec = TweenSpec<Dp>(
        durationMillis = 150,
        easing = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f),
    )
    /**
     * Same curve as bounceSpec but 30 ms shorter.
     */
    private val fastSpec = TweenSpec<Dp>(durationMillis = 120, easing = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f))
    /**
     * targetValue is treated as dp. Example: pressOutcome BypassConsent with newOutcome null gives
     * a 120 ms fastSpec tween.
     */
    suspend fun animateScale(
        scaleAnimation: Animatable<Dp, AnimationVector1D>,
        targetValue: Float,
        pressOutcome: ConsentOutcome?,
        newOutcome: ConsentOutcome?,
    ) {
        // A present new outcome decides alone; the previous outcome is only consulted without one
        val animationSpec = when {
            // Example: a new outcome of any other ConsentOutcome type yields null, so the value
            // snaps even if pressOutcome alone would have animated.
            newOutcome != null ->
                if (newOutcome is FallbackOutcome.FallbackConsent || newOutcome is WorkaroundConsent ||
                    newOutcome is BypassConsent || newOutcome is BillingSubscriptionResult
                ) defaultSpec else null

            pressOutcome is FallbackOutcome.FallbackConsent || pressOutcome is WorkaroundConsent ->
                bounceSpec

            pressOutcome is BypassConsent -> fastSpec
            pressOutcome is BillingSubscriptionResult -> bounceSpec
            else -> null
        }

        if (animationSpec != null) {
            scaleAnimation.animateTo(targetValue.dp, animationSpec)
        } else {
            // Snapping sets the value at once, with no intermediate frames.
            scaleAnimation.snapTo(targetValue.dp)
        }
    }
}
