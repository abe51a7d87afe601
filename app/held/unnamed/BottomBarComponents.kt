/*
 * Builds a bottom bar: a themed surface holding a full-width row with a counter button on the
 * left, shown only while selected, and two fixed action buttons on the right. SectionContent
 * forwards its arguments unchanged to BottomBarContent, which lays them out through BottomBarRow.
 * Every button is an ActionButton, a fixed-width clickable column with an icon and an optional
 * text label.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Takes the same parameters in the same order as BottomBarContent, so either entry point renders
 * an identical bar.
 */
@Composable
fun SectionContent(
    showOnBoarding: Boolean,
    count: Int,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    dismiss: () -> Unit,
    onLongClick: () -> Unit,
) = BottomBarContent(
    showOnBoarding,
    count,
    enabled,
    selected,
    onClick,
    dismiss,
    onLongClick,
)

@Composable
fun BottomBarContent(
    showOnBoarding: Boolean,
    count: Int,
    @Suppress("UNUSED_PARAMETER") enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    dismiss: () -> Unit,
    onLongClick: () -> Unit,
) {
    val colors = AppTheme.colors
    Surface(color = colors.surface, content = {
        BottomBarRow(
            start = {
                if (selected) {
                    // showOnBoarding becomes the counter button's enabled flag, so long clicks are
                    // ignored unless onboarding is shown.
                    BottomBarButton(showOnBoarding, count, onLongClick)
                }
            },
            end = {
                ActionButton(onClick, icon = BottomBarSingletons.primaryIcon)
                ActionButton(dismiss, icon = BottomBarSingletons.secondaryIcon)
            },
        )
    })
}

@Composable
fun BottomBarRow(
    start: @Composable RowScope.() -> Unit,
    end: @Composable RowScope.() -> Unit,
) {
    // SpaceBetween pushes the start group to the left edge and the end group to the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.dimensions.bottomBarHeight),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row { start() }
        Row { end() }
    }
}

@Composable
fun BottomBarButton(
    enabled: Boolean,
    count: Int,
    onClick: () -> Unit,
) {
    // Keyed on both values, so the wrapper is rebuilt when either one changes; a disabled button
    // still receives taps but does nothing.
    val onButtonClick = remember(enabled, onClick) { { if (enabled) onClick() } }
    // A count of zero or less shows no label; for example, 3 shows "3", while 0 shows only the
    // icon.
    ActionButton(
        onButtonClick,
        text = count.toString().takeIf { count > 0 },
        icon = BottomBarSingletons.counterIcon,
    )
}

@Composable
fun BottomBarIcon(
    iconRes: Int,
    contentDescription: String,
) = PaddedLabel(
    iconRes,
    IconSize.Fixed(24.dp, 24.dp),
    AppTheme.colors.onSurface,
    Modifier.testTag("BOTTOM_BAR_ICON"),
    contentDescription,
)

@Composable
fun ActionButton(
    onClick: () -> Unit,
    text: String? = null,
    icon: @Composable () -> Unit,
) {
    // Remembered per onClick instance, so a recomposition with the same lambda reuses the same
    // click handler.
    val clickHandler = remember(onClick) { { onClick() } }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .width(75.dp)
            .fillMaxHeight()
            .clickable(onClick = clickHandler),
        verticalArrangement = Arrangement.Center
    ) {
        icon()
        text?.let { label ->
            AppText(label, AppTheme.typography.footnote)
        }
    }
}
