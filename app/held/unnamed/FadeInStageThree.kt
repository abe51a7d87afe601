/*
 * Animates the ripple's fade value to 1 over 225 ms with the theme fade easing, suspending until
 * finished or cancelled.
 */
package unnamed

import androidx.compose.animation.core.tween

internal class FadeInStageThree(
    private val owner: RippleAnimation
) {
    suspend fun run() {
        owner.fadeState.animateTo(
            1f,
            tween(
                durationMillis = 225,
                easing = ThemeColors.fadeEasing,
                delayMillis = 0
            )
        )
    }
}
