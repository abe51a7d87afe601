package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material.Surface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Nine fixed teams whose numeric id matches their TeamId, none marked as favourite.
 */
val teams = persistentListOf(
    TeamItem(TeamId("1"), id = 1, subtitle = null, title = "Barcelona", logo = ImageUrl(""), isFavourite = false, type = FollowingItemType.Team),
    TeamItem(TeamId("2"), id = 2, subtitle = null, title = "Chelsea", logo = ImageUrl(""), isFavourite = false, type = FollowingItemType.Team),
    TeamItem(TeamId("3"), id = 3, subtitle = null, title = "Real Madrid", logo = ImageUrl(""), isFavourite = false, type = FollowingItemType.Team),
    TeamItem(TeamId("4"), id = 4, subtitle = null, title = "Liverpool", logo = ImageUrl(""), isFavourite = false, type = FollowingItemType.Team),
    TeamItem(TeamId("5"), id = 5, subtitle = null, title = "Man. City", logo = ImageUrl(""), isFavourite = false, type = FollowingItemType.Team),
    TeamItem(TeamId("6"), id = 6, subtitle = null, title = "Arsenal", logo = ImageUrl(""), isFavourite = false, type = FollowingItemType.Team),
    TeamItem(TeamId("7"), id = 7, subtitle = null, title = "Juventus", logo = ImageUrl(""), isFavourite = false, type = FollowingItemType.Team),
    TeamItem(TeamId("8"), id = 8, subtitle = null, title = "Borussia Dort.", logo = ImageUrl(""), isFavourite = false, type = FollowingItemType.Team),
    TeamItem(TeamId("9"), id = 9, subtitle = null, title = "Bayern M.", logo = ImageUrl(""), isFavourite = false, type = FollowingItemType.Team),
)

/**
 * Each dependency defaults to a Koin lookup, so callers and previews can pass their own instances.
 */
@Composable
public fun FollowingScreen(
    viewModel: FollowingViewModel = koinViewModel(),
    navigator: FollowingNavigator = koinInject(),
) {

    // Keyed on Unit, so the screen is tracked once on entering composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.tracker.analytics.trackScreen(Route2.FavouritesScreen.route, emptyMap())
    }
    val items by viewModel.itemsFlow.collectAsState()
    val state by viewModel.editModeFlow.collectAsState()
    // Both flags compare the same state value, so editing and loading are never true together.
    val isEditing = state == EmptyState3.Enabled
    val isLoading = state == EmptyState3.Initial
    val bannerState by viewModel.stateHolder.selectionFlow.collectAsState()
    val scope = rememberCoroutineScope()
    // With no keys, remember keeps the first receiver for the life of this composition, so later
    // argument changes are not picked up.
    val eventReceiver = remember { EventReceiver(viewModel, navigator) }

    // Back leaves edit mode while it is active.
    BackHandler(enabled = isEditing) {
        // Runs in the composition scope, which is cancelled when the screen leaves composition.
        scope.launch { viewModel.setEditMode(false) }
    }

    ScreenScaffold(
        false,
        topBar = { FollowingTopBar({ viewModel.toggleEditMode() }, state) },
    ) {
        FollowingContent(
            eventSink = eventReceiver,
            items = items,
            isLoading = isLoading,
            isEditing = isEditing,
            bannerState = bannerState,
            onAdd = { navigator.navigate(Intent.FavouritesScreen()) },
            onItem = { navigator.navigate(Intent.FavouritesScreen()) },
        )
    }
}

@Composable
public fun FollowingContent(
    eventSink: FollowingEventSink,
    items: FollowingViewModel.FollowingScreenItems,
    isLoading: Boolean,
    isEditing: Boolean,
    bannerState: SelectionState,
    onAdd: () -> Unit,
    onItem: (FollowingItem) -> Unit,
) {
    val colors = AppTheme.colors
    Surface(modifier = Modifier.fillMaxSize(), color = colors.background) {
        Box {
            // The pager is drawn first in the Box and the banner after it, so the banner sits on
            // top.
            FollowingScreenPager(
                eventSink = eventSink,
                items = items,
                isLoading = isLoading,
                isPageSelectionEnabled = isEditing,
                onAddClick = onAdd,
                onTabSelected = {},
            )
            FollowingBanner(
                bannerState,
                eventSink::onClear,
                eventSink::onShow
            )

        }
    }
}
