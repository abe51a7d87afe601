/*
 * Draws the top bar as a Column with a rectangular scheme background around a flat TopAppBar
 * tagged for tests. Inside it, TopBarLayout fills the bar and is pushed down by the status bar
 * height. The navigation icon, ContentHolder3 and the action are centred vertically in the space
 * left below that padding.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun TopBar(
    navigationType: TopBarNavigation = TopBarNavigation.None,
    enabled: Boolean = true,
    onNavigationClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null
) {
    val colorScheme = LocalColorScheme.current
    val backgroundColor = colorScheme.topBarBackground()
    val iconColor = Palette.iconTint

    Column(
        modifier = Modifier.background(backgroundColor, RectangleShape)
    ) {
        TopAppBar(
            modifier = Modifier
                .height(SharedRegistry.registry.current.statusBarHeight() + LocalDimensions.current.toolbarHeight)
                .testTag("TOP_BAR"),
            backgroundColor = backgroundColor,
            elevation = 0.dp,
            contentPadding = PaddingValues(horizontal = 4.dp)
        ) {
            TopBarLayout(
                navigationIcon = {
                    StateSwitchContent(navigationType, enabled, onNavigationClick, iconColor)
                },
                content = { ContentHolder3() },
                actions = {
                    TopBarAction(enabled, onActionClick)
                },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = SharedRegistry.registry.current.statusBarHeight()),
                verticalAlignment = Alignment.CenterVertically
            )
        }
    }
}
