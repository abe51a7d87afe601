/*
 * Builds a competitions screen: a dismissable hint banner, a search field and a three-column grid
 * of competitions, all fed by a view model. CompetitionsScreen collects four view-model flows,
 * records a screen view and starts the loads, then passes the values and callbacks into
 * CompetitionsContent. CompetitionsContent stacks HintBanner, SearchBar and the grid in a column.
 * Inside a surrounding box it overlays a spinner or an error text chosen by the current
 * SearchState. Favourite toggles, item taps, query edits and banner dismissal all travel back to
 * the view model as callbacks, and no composable here keeps its own copy of that state.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.nornera.mobile.android.common.ui.R
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Each grid row reports user actions through the callbacks: the favourite toggle passes its item
 * to onQueryChange, and a tap on the row passes it to onSearch.
 */
@Composable
internal fun CompetitionsSearchBar(
    scope: ColumnScope,
    state: SearchState,
    gridState: LazyGridState,
    onQueryChange: (CompetitionSearchItem) -> Unit,
    onSearch: (CompetitionSearchItem) -> Unit,
) {
    // remember(state) recomputes only when the state changes. Any state other than ItemsState yields
    // false here and an empty list below, so the grid is empty while loading or on error.
    val isSearchResult = remember(state) { (state as? SearchState.ItemsState)?.hasTitle ?: false }

    val items = remember(state) { (state as? SearchState.ItemsState)?.items ?: persistentListOf() }

    // weight(1f) exists only inside ColumnScope, which is why the caller's scope is passed in and
    // applied with with(scope), so the grid takes whatever height the banner and search field
    // leave.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = with(scope) { Modifier.fillMaxWidth().weight(1f) },
        state = gridState,
        contentPadding = PaddingValues(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 8.dp),
    ) {
        // Items are keyed by uuid, so rows keep their identity and scroll position when the list
        // changes order; Compose lazy grids require these keys to be unique and fail on
        // duplicates.
        items(items, key = { it.uuid }) { item ->
            OptionRow(
                title = OptionTitle.Parts(item.name),
                image = OptionImage.Remote(item.imageUrl, R.drawable.ic_globe, ImageShape.Rounded(4), 48.dp),
                toggle = OptionToggle.Favourite(true, item.isFollowed) { onQueryChange(item) },
                onClick = { onSearch(item) },
                modifier = Modifier.padding(8.dp),
                imageSize = 48.dp,
                textStyle = AppTheme.typography.bodyMedium,
                textColor = AppTheme.colors.onSurface,
                backgroundColor = AppTheme.colors.surface,
            )
        }
    }
}

/**
 * By default the view model is obtained from Koin, so tests or previews can pass their own
 * instance instead.
 */
@Composable
internal fun CompetitionsScreen(
    viewModel: FavouritingViewModel = koinViewModel(),
) {
    // Each collectAsState turns a view-model flow into Compose state, so any emission recomposes
    // the content with the new value.
    val queryState by viewModel.queryState.collectAsState()
    val queryFlow by viewModel.queryFlow.collectAsState()
    val sortFlow by viewModel.sortFlow.collectAsState()
    val filterFlow by viewModel.filterFlow.collectAsState()
    val context = LocalContext.current

    // The screen-view event is sent whenever this block runs, while the loads below are
    // additionally guarded by the view model's flag.
    LaunchedOnceEffect {
        val analytics = viewModel.analytics
        analytics.tracker.trackScreen(AnalyticsScreens.Competitions.name, emptyMap())
        // The data loading is started only once per view model
        if (viewModel.isStarted.compareAndSet(false, true)) {
            val dispatchers = viewModel.dispatchers
            // Both loads are launched in viewModelScope rather than a composition scope, so
            // leaving the screen does not cancel them; they run in parallel on different
            // dispatchers with no set order.
            viewModel.viewModelScope.launch(dispatchers.io) { viewModel.loadCompetitions() }
            viewModel.viewModelScope.launch(dispatchers.background) { viewModel.loadFavourites() }
        }
    }

    ScreenScaffold(true, { CompetitionsTopBar() }) {
        // The callbacks route actions to the view model: favourite clicks go to onFavouriteClick
        // with the Android context, item taps go to onCompetitionClick, and edited query text goes
        // to onQueryChange.
        CompetitionsContent(
            state = queryState,
            onQueryChange = { item -> viewModel.onFavouriteClick(context, item) },
            onSearch = { item -> viewModel.onCompetitionClick(item) },
            title = queryFlow,
            onSelect = { query -> viewModel.onQueryChange(query) },
            sort = sortFlow,
            showHint = filterFlow,
            onHintClose = { viewModel.onHintClose() },
        )
    }
}

@Composable
internal fun CompetitionsContent(
    state: SearchState,
    onQueryChange: (CompetitionSearchItem) -> Unit,
    onSearch: (CompetitionSearchItem) -> Unit,
    title: String,
    onSelect: (String) -> Unit,
    sort: SortState,
    showHint: Boolean,
    onHintClose: () -> Unit,
) {
    // This resource string is the single entry in the search bar's suggestions list.
    val hint = stringResource(R.string.page_search_searchForCompetitions)
    val gridState = rememberLazyGridState()
    val focusManager = LocalFocusManager.current
    // Scrolling the grid hides the keyboard of the search field
    if (gridState.isScrollInProgress) {
        // isScrollInProgress is observable state, so this check runs again on every recomposition
        // triggered when scrolling starts or stops.
        focusManager.clearFocus(false)
    }
    val textColor = AppTheme.colors.onSurface

    // The Box lets the spinner and error text be drawn centred on top of the column rather than
    // inside its flow.
    Box(
        modifier = Modifier.fillMaxSize().background(AppTheme.colors.background),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            HintBanner(showHint, onHintClose)
            SearchBar(
                query = title,
                suggestions = persistentListOf(hint),
                onQueryChange = onSelect,
                state = sort,
                modifier = Modifier.fillMaxWidth(),
                textStyle = AppTheme.typography.bodyMedium,
                idleTextColor = textColor,
                activeTextColor = textColor,
                hintColor = textColor.copy(alpha = 0.6f),
                iconColor = textColor.copy(alpha = 0.6f),
                cursorColor = textColor,
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 16.dp),
            )
            CompetitionsSearchBar(this, state, gridState, onQueryChange, onSearch)
        }
        // Placeholder and Error both leave the grid empty, because CompetitionsSearchBar only
        // shows items for ItemsState, so these overlays appear over blank space.
        if (state is SearchState.Placeholder) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        if (state is SearchState.Error) {
            // Two resource strings are joined with a newline, giving a two-line centred message.
            AppText(
                text = "${stringResource(R.string.generic_connectionError)}\n${stringResource(R.string.page_search_pleaseRefreshPage)}",
                textStyle = AppTheme.typography.bodyMedium,
                modifier = Modifier.align(Alignment.Center).padding(16.dp),
                color = AppTheme.colors.onSurface,
                textAlignment = Alignment.Center,
            )
        }
    }
}

@Composable
internal fun HintBanner(visible: Boolean, onClose: () -> Unit) {
    // Only the exit transition is set, so hiding collapses the banner with a fade and vertical
    // shrink; the banner keeps no state and hides only when the caller passes visible = false.
    AnimatedVisibility(
        visible = visible,
        exit = fadeOut() + shrinkVertically(),
    ) {
        // Padding before clip and background acts as an outer margin, while the padding after the
        // background is the inner spacing around icon and text.
        Row(
            modifier = Modifier
                .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 0.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(AppTheme.colors.surface)
                .padding(start = 20.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
        ) {
            // The star is decorative, so it has no content description for accessibility services.
            Icon(
                painterResource(R.drawable.ic_star_filled),
                null,
                Modifier.align(Alignment.CenterVertically).size(20.dp, 20.dp),
                StarColor,
            )
            Spacer(modifier = Modifier.width(20.dp))
            // weight(1f) gives the text all remaining width, which pushes the close icon to the
            // end of the row.
            AppText(
                text = stringResource(R.string.page_competitions_hint_title),
                textStyle = AppTheme.typography.bodyMedium,
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                color = AppTheme.colors.onSurface.copy(alpha = 0.6f),
            )
            Spacer(modifier = Modifier.width(20.dp))
            // A tap only calls onClose; the banner stays visible until the caller's showHint value
            // becomes false.
            Icon(
                painterResource(R.drawable.ic_close),
                stringResource(R.string.component_accessibility_close),
                Modifier.clickable(onClick = onClose).align(Alignment.Top).size(12.dp, 12.dp),
                AppTheme.colors.onSurface,
            )
        }
    }
}
