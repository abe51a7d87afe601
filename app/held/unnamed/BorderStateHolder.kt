/*
 * Supplies a 15 ms linear float tween and a composable that remembers a BorderState keyed on
 * enabled and width.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

object BorderStateHolder {

    val floatSpec = TweenSpec<Float>(
        durationMillis = 15,
        easing = LinearEasing
    )

    @Composable
    fun rememberBorderState(
        enabled: Boolean,
        width: Float,
        color: Color,
    ): BorderState {
        // Color changes update this holder in place, so the remembered BorderState sees the new
        // color without being rebuilt.
        val colorHolder = rememberUpdatedState(color)
        return remember(enabled, width) {
            BorderState(
                enabled = enabled,
                width = width,
                colorHolder = colorHolder
            )
        }
    }
}
