package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/** A sports page's tab row: each tab's name; a tap hands the tab to [onTabClick]. */
@Composable
fun <T : Tab2> FcTabRow(
    tabs: ImmutableList<T>,
    selectedTab: T,
    onTabClick: (T) -> Unit,
    backgroundColor: Color,
) {
    ScrollableTabRow(
        selectedTabIndex = tabs.indexOf(selectedTab).coerceAtLeast(0),
        backgroundColor = backgroundColor,
        contentColor = AppTheme.colors.primary,
        edgePadding = 0.dp,
    ) {
        for (tab in tabs) {
            Tab(selected = tab == selectedTab, onClick = { onTabClick(tab) }) {
                Text(resolveText(tab.name), Modifier.padding(horizontal = 16.dp, vertical = 12.dp), style = AppTheme.typography.label)
            }
        }
    }
}

/** The match page's form: a tap hands the tab's index and the tab to [onTabClick]; taps do nothing while [enabledState] is false. */
@Composable
fun <T : Tab2> FcTabRow(
    tabs: ImmutableList<T>,
    selectedTab: T,
    onTabClick: (Int, T) -> Unit,
    backgroundColor: Color,
    enabledState: State<Boolean>,
) {
    ScrollableTabRow(
        selectedTabIndex = tabs.indexOf(selectedTab).coerceAtLeast(0),
        backgroundColor = backgroundColor,
        contentColor = AppTheme.colors.primary,
        edgePadding = 0.dp,
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(selected = tab == selectedTab, onClick = { onTabClick(index, tab) }, enabled = enabledState.value) {
                Text(resolveText(tab.name), Modifier.padding(horizontal = 16.dp, vertical = 12.dp), style = AppTheme.typography.label)
            }
        }
    }
}
