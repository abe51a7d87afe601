/*
 * SearchScreen collects the view model's progress, query and selected-type flows and hands them,
 * with view model callbacks, to SearchContent. SearchContent stacks a search bar above the result
 * list and overlays a spinner or an error text over both, depending on the list state. SearchList
 * turns that state into three sections, which are empty for Loading and Error. addResultSections
 * then adds a header and keyed rows for each section, always in the order teams, competitions,
 * players. Each row's star tap and row tap are bound to their item and section through
 * ItemClickAction and ItemLongClickAction.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import org.koin.androidx.compose.koinViewModel

private val sampleResults = SampleData.sampleResults
private val teamItems = sampleResults.teams.items
private val teamType = SearchItemType.Team
private val competitionItems = sampleResults.competitions.items
private val competitionType = SearchItemType.Competition
private val playerItems = sampleResults.players.items
private val playerType = SearchItemType.Player

/**
 * Search entry point. No external callbacks here
 * since the component uses [SearchViewModel] to pull the data from.
 */
@Composable
internal fun SearchScreen(viewModel: SearchViewModel = koinViewModel()) {
    // collectAsState recomposes this screen on every emission of each flow.
    val searchInProgress by viewModel.searchInProgress.collectAsState()
    val query by viewModel.queryStateFlow.collectAsState()
    val selectedType by viewModel.selectedType.collectAsState()
    // Rebuilt on each composition from string resources, in the order teams, competitions,
    // players.
    val suggestions =
        persistentListOf(
            stringResource(R.string.page_search_searchForTeams),
            stringResource(R.string.page_search_searchForCompetitions),
            stringResource(R.string.page_search_searchForPlayers),
        )
    // Keyed on Unit, so clearStates runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.clearStates()
    }
    // Both the star tap and the row tap go to viewModel::onClick, so the view model gets the same
    // item and section type from either. Section headers route to onSeeMore and
    // navigateToSearchTopScreen.
    ScreenScaffold(false, {}) { _ ->
        SearchContent(
            state = searchInProgress,
            onItemClick = viewModel::navigateToSearchTopScreen,
            onSeeMore = { viewModel.onSeeMore(it) },
            onItemClickAction = viewModel::onClick,
            onItemLongClickAction = viewModel::onClick,
            query = query,
            suggestions = suggestions,
            selectedType = selectedType,
            onQueryChange = viewModel::onQueryChange,
        )
    }
}

@Composable
private fun SearchContent(
    state: SearchListState,
    onItemClick: (SearchItemType) -> Unit,
    onSeeMore: (SearchItemType) -> Unit,
    onItemClickAction: (item: SearchItemUI, section: SearchItemType) -> Unit,
    onItemLongClickAction: (item: SearchItemUI, section: SearchItemType) -> Unit,
    query: String,
    suggestions: ImmutableList<String>,
    onQueryChange: (String) -> Unit,
    selectedType: SortState,
    modifier: Modifier = Modifier,
) {
    // Shared with SearchList, so the scroll check below reacts to scrolling of the result list.
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    // Drop the search field focus while the list is being scrolled
    if (listState.isScrollInProgress) {
        // Read during composition, so focus is dropped on each recomposition that happens while a
        // scroll is running.
        focusManager.clearFocus(force = false)
    }
    // The Box lets the spinner and error text be centred on top of the column rather than placed
    // after it.
    Box(modifier = modifier.fillMaxSize().background(LocalColorScheme.current.surface, RectangleShape)) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {
            // Suggestions are always shown, and the selected sort state is passed through to the
            // bar.
            SearchBar(
                query = query,
                onQueryChange = onQueryChange,
                state = selectedType,
                modifier = Modifier.fillMaxWidth().testTag("SEARCH_FIELD"),
                suggestions = suggestions,
                showSuggestions = true,
                contentPadding = PaddingValues(16.dp, 10.dp),
            )

            SearchList(
                state = state,
                listState = listState,
                onItemClick = onItemClick,
                onSeeMore = onSeeMore,
                onItemClickAction = onItemClickAction,
                onItemLongClickAction = onItemLongClickAction,
            )
        }
        // In Loading state the list holds only empty sections, so the spinner sits over the three
        // section headers.
        if (state is SearchListState.Loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        // Two strings are joined with a newline, so the connection error and the refresh hint
        // appear on separate centred lines.
        if (state is SearchListState.Error) {
            Text(
                text =
                    stringResource(R.string.generic_connectionError).plus("\n")
                        .plus(stringResource(R.string.page_search_pleaseRefreshPage)),
                style = LocalTextStyles.current.footnote,
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .padding(16.dp),
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
internal fun SearchList(
    state: SearchListState,
    listState: LazyListState,
    onItemClick: (SearchItemType) -> Unit,
    onSeeMore: (SearchItemType) -> Unit,
    onItemClickAction: (item: SearchItemUI, section: SearchItemType) -> Unit,
    onItemLongClickAction: (item: SearchItemUI, section: SearchItemType) -> Unit,
) {
    // Refreshing and LoadingMore keep showing their current values, and SearchContent draws no
    // overlay for them, so existing results stay visible during those states.
    val values =
        when (state) {
            is SearchListState.Content -> {
                state.values
            }

            // This will be handled by the overlay
            is SearchListState.Loading,
            is SearchListState.Error,
            -> {
                // Empty sections still produce their header rows, because addResultSections always
                // adds a header whether or not there are items.
                SearchUiValues(
                    SearchUiSection(emptyList(), SearchItemType.Team),
                    SearchUiSection(emptyList(), SearchItemType.Competition),
                    SearchUiSection(emptyList(), SearchItemType.Player),
                )
            }

            is SearchListState.Refreshing -> {
                state.values
            }

            is SearchListState.LoadingMore -> {
                state.values
            }
        }
    // The 24dp bottom padding keeps the last row clear of the bottom edge when scrolled to the
    // end.
    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 24.dp),
        modifier = Modifier.fillMaxSize().testTag("SEARCH_LIST"),
    ) {
        // The calls run in a fixed order, so teams always come first, then competitions, then
        // players.
        addResultSections(
            values.teams,
            onSeeMore,
            onItemClick,
            onItemClickAction,
            onItemLongClickAction,
        )
        addResultSections(
            values.competitions,
            onSeeMore,
            onItemClick,
            onItemClickAction,
            onItemLongClickAction,
        )
        addResultSections(
            values.players,
            onSeeMore,
            onItemClick,
            onItemClickAction,
            onItemLongClickAction,
        )
    }
}

/**
 * Adds the header and the items of a section to the list.
 */
private fun LazyListScope.addResultSections(
    section: SearchUiSection,
    onSeeMore: (type: SearchItemType) -> Unit,
    onItemClick: (type: SearchItemType) -> Unit,
    onItemClickAction: (item: SearchItemUI, section: SearchItemType) -> Unit,
    onItemLongClickAction: (item: SearchItemUI, section: SearchItemType) -> Unit,
) {
    // Fixed header keys differ per type, so the three headers never clash with each other. A
    // LazyColumn needs every key to be unique across all headers and rows.
    val id = when (section.type) {
        SearchItemType.Team -> "TeamsKey"
        SearchItemType.Competition -> "CompetitionsKey"
        SearchItemType.Player -> "PlayersKey"
    }

    // Each section type selects its own "popular" title.
    val titleRes = when (section.type) {
        SearchItemType.Team -> R.string.page_search_popularTeams
        SearchItemType.Competition -> R.string.page_search_popularCompetitions
        SearchItemType.Player -> R.string.page_search_popularPlayers
    }

    val seeMoreAvailable = when (section.type) {
        SearchItemType.Team -> false
        SearchItemType.Competition, SearchItemType.Player -> true
    }

    // The header passes a dialog state where confirming calls onSeeMore and dismissing calls
    // onItemClick, both with this section's type.
    item(key = id) {
        renderOption(
            text = stringResource(titleRes),
            bottomSheetState =
            UiState.Dialog(
                message = stringResource(R.string.generic_seeMore),
                onConfirm = { onSeeMore(section.type) },
                onDismiss = { onItemClick(section.type) },
            ),
        )
    }
    // Rows are keyed by uuid, so scroll position and row state follow an item when the list
    // changes. Two items with the same uuid anywhere in the list would break the unique-key rule.
    // NullItemKeyFunction gives every row the content type null, so all rows are treated as one
    // reusable type.
    items(
        count = section.items.size,
        key = { section.items[it].uuid },
        contentType = NullItemKeyFunction,
    ) {
        // The index comes from count, so it is always within section.items for this composition.
        val item = section.items[it]
        // The star's click goes through ItemClickAction to onItemClickAction, and tapping the row
        // goes through ItemLongClickAction to onItemLongClickAction. The globe drawable serves as
        // the placeholder for a square image.
        FavoriteItem(
            imageUrl = item.imageUrl,
            contentText = item.spanName,
            placeholderRes = R.drawable.ic_globe,
            isCircleImage = false,
            starState =
            StarState.StarStateEnabled(
                enabled = item.isFollowed,
                onClick = ItemClickAction(onItemClickAction, item, section),
            ),
            onClick = ItemLongClickAction(onItemLongClickAction, item, section),
        )
    }
}
