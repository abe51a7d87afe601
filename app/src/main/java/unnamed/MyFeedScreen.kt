/*
 * Builds the feed screen. MyFeedScreen collects the tab list, the selected filter and the screen
 * state from the view model, then passes them to MyFeedScreenContent together with a bundle of
 * callbacks. The content creates one PagerState and shares it between the filter row and the
 * pager. Tapping a filter scrolls the pager, and a collector on the current page reports each page
 * change back through onTabSelected. In Loading it asks the view model to load. In Content it
 * shows MyFeedPager, where each page reads its feed from the latest tab list.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.editorial.ui.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import unnamed.MyFeedNewsFragment.Card as Article
import unnamed.MatchCardData as FeedItem
import org.koin.androidx.compose.koinViewModel

/**
 * A single-item list holding an "All" option, whose label comes from a string resource.
 */
private val allTabItems = persistentListOf(
    FilterOption.AllOption(
        ItemName.Resource(R.string.generic_all),
        "All"
    )
)

@Composable
fun MyFeedPager(
    state: PagerState,
    tabs: State<ImmutableList<FilterOption>>,
    onPageChanged: (FeedItem, List<Article>) -> Unit
) {
    // Pages are keyed by the tab's hashCode instead of the index. A page's remembered state
    // therefore follows its tab when the list is reordered.
    HorizontalPager(
        state = state,
        modifier = Modifier.fillMaxSize(),
        key = { page -> tabs.value[page].hashCode() }
    ) { page ->
        val isCurrentPage by rememberDerivedState(page) { state.currentPage == page }
        // Reads tabs.value inside the derived state, so the page state follows list updates for
        // this index.
        val pageState by rememberDerivedState(page) { tabs.value[page].feed }

        // isSelected is true only for the page equal to the pager's current page.
        MyFeedPage(
            pageState,
            onPageChanged,
            isSelected = isCurrentPage
        )
    }
}

/**
 * The default view model comes from Koin.
 */
@Composable
fun MyFeedScreen(
    viewModel: MyFeedViewModel = koinViewModel()
) {
    // tabsState holds the selected filter and is passed on as selectedFilter. tabs is the list
    // used for both the chips and the pages.
    val tabsState by viewModel.tabsState.collectAsState()
    val tabs by viewModel.tabs.collectAsState()

    val screenState by viewModel.screenState.collectAsState()

    // Notifies the view model from the onStart lifecycle callback.
    ObserveLifecycleActions(
        onStart = { viewModel.onScreenShown() }
    )

    // The scaffold's padding goes on the Box so the content is laid out inside the area left by
    // the top bar.
    ScreenScaffold(
        false,
        topBar = { MyFeedTopBar() }
    ) { padding -> Box(Modifier.padding(padding)) {
        // Method references route item clicks, tab selection, retry, edit and load requests to the
        // view model.
        MyFeedScreenContent(
            screenState = screenState,
            tabs = tabs,
            selectedFilter = tabsState,
            callbacks = MyFeedCallbacks(
                onItemClick = viewModel::onItemClick,
                onTabSelected = viewModel::onTabSelected,
                onRetry = viewModel::retry,
                onEditClick = viewModel::onEditClick,
                onLoading = viewModel::onLoading
            )
        )
    } }
}

/**
 * Keeps the filter row and the pager in step by giving both the same PagerState.
 */
@Composable
fun MyFeedScreenContent(
    screenState: MyFeedScreenState,
    tabs: ImmutableList<FilterOption>,
    selectedFilter: FilterOption,
    callbacks: MyFeedCallbacks
) {
    // The count lambda reads tabs.size, so the page count follows the current list.
    val state = rememberPagerState { tabs.size }

    // Restarts when the list changes. snapshotFlow emits the current page at once, so the first
    // page is also reported as selected.
    LaunchedEffect(state, tabs) {
        // A page index is reported only if the list has a tab at that index. For example, with two
        // tabs, index 2 gives getOrNull(2) == null and is skipped.
        snapshotFlow { state.currentPage }
            .collect { pageIndex ->
                if (tabs.getOrNull(pageIndex) != null) {
                    val currentTab = tabs[pageIndex]

                    callbacks.onTabSelected(currentTab)
                }
            }
    }

    Surface(
        color = LocalColorScheme.current.background
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Edit button and filter chips
            MyFeedTabLayout(
                tabs = tabs,
                selectedFilter = selectedFilter,
                screenState = screenState,
                callbacks = callbacks,
                state = state
            )

            // weight(1f) gives this Box all the height left below the tab layout.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Idle draws nothing in this area.
                when (screenState) {
                    // Passed as State so pager lambdas read the latest tabs without rebuilding the
                    // pager.
                    MyFeedScreenState.Content -> MyFeedTabLayoutState(
                        state = state,
                        tabs = rememberUpdatedState(tabs),
                        onPageChanged = callbacks.onItemClick
                    )

                    MyFeedScreenState.Loading -> {
                        // Runs once each time the screen enters Loading; leaving and coming back
                        // runs it again.
                        LaunchedEffect(null) {
                            callbacks.onLoading()
                        }
                        CircularLoading(callbacks.onRetry)
                    }

                    MyFeedScreenState.Idle -> {}
                }
            }
        }
    }
}

/**
 * Draws the edit icon and filter chips only when at least one tab is a FollowedTeamOption;
 * otherwise it draws nothing.
 */
@Composable
fun MyFeedTabLayout(
    tabs: ImmutableList<FilterOption>,
    selectedFilter: FilterOption,
    screenState: MyFeedScreenState,
    callbacks: MyFeedCallbacks,
    state: PagerState
) {
    // Render the edit banner
    if (tabs.any { it is FilterOption.FollowedTeamOption }) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalColorScheme.current.surface),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DrawableIcon(
                R.drawable.ic_edit,
                IconSize.Fixed(20.dp, 20.dp),
                LocalColorScheme.current.onSurface,
                Modifier
                    .padding(horizontal = 16.dp)
                    .rippleClickable(20.dp) {
                        callbacks.onEditClick()
                    },
                null
            )
            // Click callbacks are not composable, so the scroll animation is launched in a scope
            // tied to this composition.
            val scope = rememberCoroutineScope()
            // Scrolls the pager to the chosen filter while the feed content is shown
            val onFilterSelected: (Int, FilterOption) -> Unit = { index, filterOption ->
                if (screenState == MyFeedScreenState.Content) {
                    // The pager's current-page collector then reports the new tab, so
                    // onTabSelected is not called here.
                    scope.launch { state.animateScrollToPage(index) }
                } else {
                    // Outside Content no pager is composed, so the view model is told about the
                    // choice directly.
                    callbacks.onTabSelected(filterOption)
                }
            }
            MyFeedFilterRow(
                tabs,
                selectedFilter,
                onFilterSelected,
                LocalColorScheme.current.surface
            )
        }
    }
}

/**
 * Passes its arguments straight to MyFeedPager.
 */
@Composable
fun MyFeedTabLayoutState(
    state: PagerState,
    tabs: State<ImmutableList<FilterOption>>,
    onPageChanged: (FeedItem, List<Article>) -> Unit
) {
    MyFeedPager(
        state = state,
        tabs = tabs,
        onPageChanged = onPageChanged
    )
}
