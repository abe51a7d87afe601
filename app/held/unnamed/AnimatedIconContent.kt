package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
private fun AnimatedIconContent(
    isOn: Boolean,
    painter: NavItem,
) {
    var targetColor =
        if (isOn) {
            LocalColorScheme.palette.current.activeColor()
        } else {
            LocalColorScheme.palette.current.inactiveColor()
        }

    // When isOn flips, the color moves toward the new target over 200 ms instead of switching at
    // once.
    val colorTransition =
        animateColor(
            targetValue = targetColor,
            animationSpec =
                tween(
                    durationMillis = 200,
                ),
        )

    // The icon is always drawn at a fixed 24 by 24 dp.
    PaddedLabel(
        iconRes = painter.iconRes,
        spec =
            PaddingSpec.Fixed(
                24.dp,
                24.dp,
            ),
        color = colorTransition.value,
    )
}
