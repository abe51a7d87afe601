/*
 * Picks a toggle color from the enabled and hovered flags, animating changes over 100 ms while
 * enabled and applying them immediately while disabled; equals and hashCode compare all three
 * colors.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

class ThreeStateColors(
    val enabledColor: Color,
    val hoveredColor: Color,
    val disabledColor: Color,
) : ToggleColors {
    @Composable
    override fun animateColor(enabled: Boolean, hovered: Boolean): State<Color> {
        val targetColor = when {
            // Disabled takes priority over hovered/enabled
            !enabled -> disabledColor
            // When not disabled, check hovered state
            hovered -> enabledColor
            // Enabled but not hovered
            else -> hoveredColor
        }

        // The two branches are different composable calls, so disabling drops the animation state,
        // and re-enabling starts a fresh animation already at its target instead of fading from
        // the disabled color.
        return if (enabled) {
            animateColorAsState(
                targetValue = targetColor,
                animationSpec = tween(durationMillis = 100),
            )
        } else {
            rememberUpdatedState(targetColor)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        other as ThreeStateColors
        if (enabledColor != other.enabledColor) {
            return false
        }
        if (hoveredColor != other.hoveredColor) {
            return false
        }
        if (disabledColor != other.disabledColor) {
            return false
        }
        return true
    }

    /**
     * Combines the same three colors that equals compares, so equal instances share a hash code.
     */
    override fun hashCode(): Int {
        var result = enabledColor.hashCode()
        result = 31 * result + hoveredColor.hashCode()
        result = 31 * result + disabledColor.hashCode()
        return result
    }
}
