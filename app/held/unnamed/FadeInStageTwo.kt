/*
 * Grows the ripple's radius value to 1 over 225 ms with the theme radius easing, suspending until
 * finished or cancelled.
 */
package unnamed

import androidx.compose.animation.core.tween

internal class FadeInStageTwo(
    private val owner: RippleAnimation
) {
    suspend fun run() {
        owner.radiusState.animateTo(
            1f,
            tween(
                durationMillis = 225,
                easing = ThemeColors.radiusEasing,
                delayMillis = 0
            )
        )
    }
}
