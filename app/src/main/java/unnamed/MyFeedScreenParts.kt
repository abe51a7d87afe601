package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import com.nornera.mobile.android.feature.editorial.ui.R
import kotlinx.collections.immutable.ImmutableList

/** The tabbed My Feed screen's state: the feed filters are loading, shown, or there are none. */
enum class MyFeedScreenState { Idle, Loading, Content }

/** What the My Feed screen reports to its view model. */
class MyFeedCallbacks(
    val onItemClick: (MatchCardData, List<MyFeedNewsFragment.Card>) -> Unit,
    val onTabSelected: (FilterOption) -> Unit,
    val onRetry: () -> Unit,
    val onEditClick: () -> Unit,
    val onLoading: () -> Unit,
)

/** A derived state remembered under [keys]. */
@Composable
fun <T> rememberDerivedState(vararg keys: Any?, calculation: () -> T): State<T> =
    rememberDerivedStateOf(*keys, calculation = calculation)

/** Clickable with a ripple of [radius]. */
fun Modifier.rippleClickable(radius: Dp, onClick: () -> Unit): Modifier = composed {
    clickable(remember { MutableInteractionSource() }, ripple(bounded = false, radius = radius), onClick = onClick)
}

/**
 * My Feed's top bar, as ComposableSingletons7 lays it out: the menu button, which opens More, then the
 * app's mark (a plain circle in the primary colour until there is art).
 */
@Composable
fun MyFeedTopBar() {
    val view = LocalView.current
    TopBarWithDefaults(
        navigation = { menuButtonWithState(onMenuClick = { view.findNavController().navigate(MoreDestination.id) }) },
        title = { Box(Modifier.padding(horizontal = 12.dp).size(32.dp).background(AppTheme.colors.primary, CircleShape)) },
    )
}

/** The loading layer; a tap asks again ([onRetry]). */
@Composable
fun CircularLoading(onRetry: () -> Unit) {
    Box(Modifier.fillMaxSize().clickable(onClick = onRetry), contentAlignment = Alignment.Center) {
        LoadingIndicator()
    }
}

/** My Feed's filter chips: one tab per filter, [selected] marked. */
@Composable
fun MyFeedFilterRow(
    tabs: ImmutableList<FilterOption>,
    selected: FilterOption,
    onSelect: (Int, FilterOption) -> Unit,
    backgroundColor: Color,
) {
    ScrollableTabRow(
        selectedTabIndex = tabs.indexOfFirst { it.id == selected.id }.coerceAtLeast(0),
        backgroundColor = backgroundColor,
        contentColor = AppTheme.colors.primary,
        edgePadding = 0.dp,
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(selected = tab.id == selected.id, onClick = { onSelect(index, tab) }) {
                Text(resolveText(tab.name), Modifier.padding(12.dp), style = AppTheme.typography.label)
            }
        }
    }
}
