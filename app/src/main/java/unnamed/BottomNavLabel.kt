/*
 * Draws a bottom navigation tab's title as one centred, ellipsized line whose font size animates
 * with selection.
 */
package unnamed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun BottomNavLabel(
    selected: kotlin.Boolean,
    label: NavItem,
) {
    // Selecting animates the size from 10.dp to 12.dp over 200 ms; deselecting reverses it.
    val size = animateDpAsState(
        targetValue = if (selected) {
            12.dp
        } else {
            10.dp
        },
        animationSpec = tween(durationMillis = 200),
    )
    val density = LocalDensity.current
    // Converting from dp makes the text ignore the user's font scale. At fontScale 2, 12.dp
    // becomes 6.sp, which renders at the same pixels.
    val fontSize =
        with(density) { size.value.toSp() }

    val textStyle =
        if (selected) {
            // Selected and unselected tabs use different base styles; only the font size is
            // overridden.
            val typography = LocalTextStyles.current

            typography.selectedTextStyle()
        } else {
            val typography = LocalTextStyles.current

            typography.defaultTextStyle()
        }
    TextCompose(
        text = resolveText(label.tabTitle),
        modifier = Modifier.testTag("BOTTOM_NAV_TEXT"),
        style = textStyle.copy(fontSize = fontSize),
        color = LocalColorScheme.current.textColor,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
