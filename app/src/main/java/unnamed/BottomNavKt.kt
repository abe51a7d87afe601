/*
 * Shows the bottom navigation bar only when the current back stack entry maps to a bottom-nav
 * destination. BottomNav derives the selected destination id, may start a profile refresh,
 * collects the view model's items and passes them to BottomNavItems. That lays out one
 * BottomNavTab per item in an evenly spaced row and runs the suspend click handler in a coroutine.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

@Composable
fun BottomNav(
    backStackEntry: State<androidx.navigation.NavBackStackEntry?>,
    viewModel: FcBottomNavViewModel = koinInject(),
    profileState: ProfileState = koinInject(),
) {
    // remember keeps one derived state across recompositions, and derivedStateOf recomputes only
    // when backStackEntry.value changes.
    val state = remember { derivedStateOf { selectedDestinationId(backStackEntry.value) } }
    val isVisible = remember { derivedStateOf { isBottomNavDestination(state.value) } }
    // Returning early emits nothing, so the bar takes no space elsewhere, and the effect and
    // collection below run only while it is visible.
    if (!isVisible.value) {
        return
    }
    val bottomNavViewModel = viewModel
    val profile = profileState
    // Keyed on null, so it runs once each time the bar enters composition; hiding and reshowing
    // the bar runs it again.
    LaunchedEffect(null) {
        // Refresh starts only when the config flag is on, the profile is not dirty and analytics
        // is not ready; launching in profile.scope keeps it from being cancelled with this effect.
        if (profile.remoteConfig.booleanOrDefault && !profile.dirty) {
            if (!profile.analytics.isReady) {
                profile.scope.launch { profile.refresh() }
            }
        }
    }
    val insets = LocalSystemBarInsets.current
    // Converts the navigation bar's bottom inset from pixels to dp for use as bottom padding.
    val bottomPadding = with(LocalDensity.current) { insets.navigationBar.bottom.toDp() }
    // Collection pauses while the lifecycle is below STARTED.
    val items = bottomNavViewModel.items.collectAsStateWithLifecycle()
    val clickHandler = koinInject<BottomNavClickHandler>()
    // height is the inset padding, not the bar height, which comes from LocalDimensions.
    BottomNavItems(
        onClick = clickHandler::onClick,
        selectedIndex = state.value,
        items = items.value,
        height = bottomPadding
    )
}

@Composable
fun BottomNavItems(
    onClick: suspend (NavItem, Boolean) -> Unit,
    selectedIndex: Int,
    items: ImmutableList<NavItem>,
    height: Dp,
) {
    val backgroundColor = LocalColorScheme.current.background
    Surface(modifier = Modifier, color = backgroundColor) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = height)
                .height(LocalDimensions.current.bottomNavHeight)
                .selectableGroup()
                .testTag("BOTTOM_NAV"),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An item is selected when its iconResList contains the selected id. For example, id 3
            // and list [3, 7] selects it; overlapping lists can select several items, and an
            // unmatched id selects none.
            items.forEach { item ->
                val selected = item.iconResList.contains(selectedIndex)
                // Each item gets its own scope, cancelled when that item leaves composition; the
                // handler also receives whether the tab was already selected.
                val scope = rememberCoroutineScope()
                val rippleColor = LocalColorScheme.current.ripple
                // The scheme's ripple color goes in as unselectedColor, which the tab uses only
                // for its ripple.
                BottomNavTab(
                    selected = selected,
                    onClick = { scope.launch { onClick(item, selected) } },
                    content = { AnimatedIconContent(isOn = selected, painter = item) },
                    label = { BottomNavLabel(selected = selected, label = item) },
                    unselectedColor = rippleColor
                )
            }
        }
    }
}

@Composable
fun RowScope.BottomNavTab(
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: (@Composable () -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    unselectedColor: Color = LocalContentColor.current,
) {
    // Role.Tab with selection state is reported to accessibility; weight(1f) gives each tab an
    // equal share of the row width, and the unbounded ripple can spread past the tab.
    Box(
        modifier = modifier
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = ripple(bounded = false, color = unselectedColor),
                enabled = enabled,
                role = Role.Tab,
                onClick = onClick
            )
            .weight(1f, fill = true)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // After the 10 dp top padding, the two weighted boxes split the remaining height in half.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                content()
            }
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // A null label leaves the lower half empty but still reserved, so icons line up
                // with labeled tabs.
                label?.invoke()
            }
        }
    }
}
