/*
 * Builds the app's top bar from composition locals for colors, insets, dimensions and typography.
 * TopBarWithDefaults and ToggleSwitchRow both delegate to TopBar. TopBar stacks a Material
 * TopAppBar over an optional divider, inside a column painted the bar's background color.
 * ToggleSwitchRow supplies a close or back button and a TopBarTitle.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import unnamed.LocalTextStyles as LocalAppTypography

// Composables for the bar at the top of the screen.
@Composable
fun TopBarWithDefaults(
    navigation: @Composable RowScope.() -> Unit = {},
    title: @Composable () -> Unit = {},
    actions: (@Composable RowScope.() -> Unit)? = {},
    showDivider: Boolean = false,
) = TopBar(navigation, title, actions, showDivider)

/**
 * Shows a close button when the resolved flag is true, otherwise a back button that calls onBack;
 * enabled is passed to either button as operationType.
 */
@Composable
internal fun ToggleSwitchRow(
    title: String,
    checked: Boolean? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    onBack: (() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = {}
) {
    // Used only when checked is null. For example, checked = null with a handler of true gives the
    // close button, while checked = false gives the back button whatever the handler holds.
    val handler = LocalCardLikeDefaultHandler.current
    // An explicit value wins over the value provided by the composition local.
    val closeness = remember(checked, handler) { checked ?: handler }
    TopBar(
        navigation = {
            if (closeness) closeButtonWithState(operationType = enabled)
            else backButtonWithState(onBack = onBack, operationType = enabled)
        },
        title = {
            TopBarTitle(title)
        },
        actions, showDivider
    )
}

@Composable
fun TopBar(
    navigation: @Composable RowScope.() -> Unit,
    title: @Composable () -> Unit,
    actions: (@Composable RowScope.() -> Unit)? = null,
    showDivider: Boolean = false,
) = Column(
    modifier = Modifier.background(LocalColorScheme.current.topBarBackground, RectangleShape)
) {
    // The top inset is applied as padding outside the bar's own background, so the column behind
    // it is painted the same color to fill that gap. Zero elevation keeps the bar flat against the
    // divider.
    TopAppBar(
        backgroundColor = LocalColorScheme.current.topBarBackground,
        contentPadding = PaddingValues(horizontal = 4.dp),
        modifier = Modifier
            .padding(top = LocalTopBarInsets.current.top())
            .height(LocalDimensions.current.topBarHeight),
        elevation = 0.dp,
    ) {
        // A null actions slot becomes an empty one, and the TOP_BAR tag lets UI tests locate the
        // bar's row.
        TopBarLayout(
            navigation,
            title,
            actions ?: {},
            Modifier.fillMaxWidth().testTag("TOP_BAR"),
            Alignment.CenterVertically
        )
    }
    // The divider is drawn beneath the bar, inside the same column, only when showDivider is true.
    if (showDivider) HorizontalDivider(color = LocalColorScheme.current.divider)
}

@Composable
fun TopBarTitle(title: String) = Box(contentAlignment = Alignment.Center) {
    // Long titles stay on one centered line and end in an ellipsis, and the TOP_BAR_TEXT tag lets
    // tests find the text.
    Text(
        title,
        modifier = Modifier.testTag("TOP_BAR_TEXT"),
        style = LocalAppTypography.current.topBarTitle,
        color = LocalColorScheme.current.topBarText,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
