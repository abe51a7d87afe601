/*
 * Renders the feed-settings screen: a spinner while teams load, then a reorderable team list with
 * a browse-more button. MyFeedSettingsScreen collects state and view mode from the view model,
 * sets state to Loading and starts loading once, then passes the view model's teams list down.
 * Tapping a team removes it from that list and dragging reorders it in place. The list object
 * itself is therefore the data shared by all three composables, and edits go straight into the
 * list the view model holds.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.coroutines.launch
import org.burnoutcrew.reorderable.ItemPosition
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.koin.androidx.compose.koinViewModel

/**
 * Nine fixed teams with ids and positions 1 to 9 and empty image URLs.
 */
private val sampleTeams = TeamList<TeamItem>().apply {
    addAll(
        listOf(
            TeamItem(TeamId("1"), 1, null, "Barcelona", ImageUrl(""), false, TeamItemType.Team),
            TeamItem(TeamId("2"), 2, null, "Chelsea", ImageUrl(""), false, TeamItemType.Team),
            TeamItem(TeamId("3"), 3, null, "Real Madrid", ImageUrl(""), false, TeamItemType.Team),
            TeamItem(TeamId("4"), 4, null, "Liverpool", ImageUrl(""), false, TeamItemType.Team),
            TeamItem(TeamId("5"), 5, null, "Man. City", ImageUrl(""), false, TeamItemType.Team),
            TeamItem(TeamId("6"), 6, null, "Arsenal", ImageUrl(""), false, TeamItemType.Team),
            TeamItem(TeamId("7"), 7, null, "Juventus", ImageUrl(""), false, TeamItemType.Team),
            TeamItem(TeamId("8"), 8, null, "Borussia Dort.", ImageUrl(""), false, TeamItemType.Team),
            TeamItem(TeamId("9"), 9, null, "Bayern M.", ImageUrl(""), false, TeamItemType.Team),
        )
    )
}

@Composable
fun MyFeedSettingsScreen(
    viewModel: StateViewModel = koinViewModel()
) {
    val state by viewModel.state.collectAsStateLifecycleAware()
    val viewModeState by viewModel.viewMode.collectAsStateLifecycleAware()
    // Keyed on null, so the effect runs once when the screen enters composition and is not rerun
    // on recomposition.
    LaunchedEffect(null) {
        // State is put back to Loading first so the spinner shows while loadTeams runs.
        viewModel.mutableState.value = MyFeedSettingsState.Loading
        // Loading runs in the view model's scope rather than the effect's, so leaving composition
        // does not cancel it.
        viewModel.viewModelScope.launch {
            viewModel.loadTeams()
        }
    }
    // The same list object goes to the view-mode toggle, the click handler and the content, so all
    // of them act on one shared list.
    val teams = viewModel.teams
    ComposeNavUi.showWithPadding(
        false,
        {
            topBarActions(
                viewModel::onBackClick,
                { viewModel.toggleViewMode(teams) },
                viewModeState,
            )
        },
        { _ ->
            val onTeamClick: (TeamItem) -> Unit = remember(teams) { { team -> teams.remove(team) } }
            // The click handler removes the tapped team from the list. It is remembered per teams
            // instance, so a new lambda is made only when the list object changes.
            MyFeedSettingsContent(
                onBrowseMore = viewModel::browseForMore,
                onTeamClick = onTeamClick,
                state = state,
                teams = teams,
                displayMode = viewModeState,
            )
        }
    )
}

@Composable
internal fun MyFeedSettingsContent(
    onBrowseMore: () -> Unit,
    onTeamClick: (TeamItem) -> Unit,
    state: MyFeedSettingsState,
    teams: TeamList<TeamItem>,
    displayMode: SettingsDisplayMode,
) {
    Surface(
        color = LocalColorScheme.current.background,
    ) {
        Box(
            Modifier
                .fillMaxSize()
        ) {
            when (state) {
                is MyFeedSettingsState.Loading -> {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }

                is MyFeedSettingsState.Loaded -> {
                    // The wrapper is remembered per onTeamClick, so the same handler is passed
                    // down across recompositions until the callback changes.
                    val onClick: (TeamItem) -> Unit = remember(onTeamClick) { { team -> onTeamClick(team) } }
                    TeamListSection(
                        onBrowseMore = onBrowseMore,
                        onTeamClick = onClick,
                        teams = teams,
                        displayMode = displayMode,
                    )
                }
            }
        }
    }
}

@Composable
internal fun TeamListSection(
    onBrowseMore: () -> Unit,
    onTeamClick: (TeamItem) -> Unit,
    teams: TeamList<TeamItem>,
    displayMode: SettingsDisplayMode,
) {
    Column(Modifier.fillMaxSize()) {
        // Moving one item means removing it at from.index and inserting it at to.index. For
        // example, moving index 0 to 2 in [A, B, C] gives [B, C, A].
        val onMove: (ItemPosition, ItemPosition) -> Unit = remember(teams) {
            { from, to -> teams.add(to.index, teams.removeAt(from.index)) }
        }

        // This state wraps the lazy list state that the hidden-items check below reads.
        val reorderableState = rememberReorderableLazyListState(onMove = onMove)

        val onClick: (TeamItem) -> Unit = remember(onTeamClick) { { team -> onTeamClick(team) } }

        ReorderableTeamList(
            teams,
            displayMode,
            onClick,
            Modifier.fillMaxWidth().weight(1f),
            reorderableState,
        )

        if (displayMode == SettingsDisplayMode.View) {
            // More teams exist than are currently visible in the list.
            val hasHiddenItems = remember(teams) {
                // This is computed only when the teams object changes, from the layout at that
                // moment. For example, 9 total and 6 visible gives true.
                val listState = reorderableState.listState
                listState.layoutInfo.totalItemsCount > listState.layoutInfo.visibleItemsInfo.size
            }
            // The button appears only in View mode and is enabled only when some teams lie outside
            // the visible range.
            ActionButton(
                text = stringResource(com.nornera.mobile.android.common.ui.R.string.page_myFeed_browseForMore),
                onClick = onBrowseMore,
                enabled = hasHiddenItems
            )
        }
    }
}
