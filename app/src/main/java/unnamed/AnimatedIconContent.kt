/*
 * Draws a nav item's 24 by 24 dp icon whose tint follows isOn, moving between the color scheme's
 * active and inactive colors.
 */
package unnamed

import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.animation.animateColorAsState

@Composable
internal fun AnimatedIconContent(
    isOn: Boolean,
    painter: NavItem,
) {
    var targetColor =
        if (isOn) {
            LocalColorScheme.current.activeColor()
        } else {
            LocalColorScheme.current.inactiveColor()
        }

    // When isOn flips, the state animates toward the new target over 200 ms, so the tint passes
    // through intermediate colors instead of jumping.
    val colorTransition =
        animateColorAsState(
            targetValue = targetColor,
            animationSpec =
                tween(
                    durationMillis = 200,
                ),
        )

    DrawableIcon(
        iconRes = painter.tabIconRes,
        size =
            IconSize.Fixed(
                24.dp,
                24.dp,
            ),
        tint = colorTransition.value,
    )
}
