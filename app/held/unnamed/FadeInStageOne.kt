/*
 * Animates the ripple's alpha to 1 over 75 ms with the theme fade easing, suspending until it ends
 * or is cancelled.
 */
package unnamed

import androidx.compose.animation.core.tween

internal class FadeInStageOne(
    private val owner: RippleAnimation
) {
    suspend fun run() {
        owner.alphaState.animateTo(
            1f,
            tween(
                durationMillis = 75,
                easing = ThemeColors.fadeEasing,
                delayMillis = 0
            )
        )
    }
}
