/*
 * Renders one feed tab: MyFeedPage gets a view model for the feed, reports tab analytics when
 * selected, and passes the collected UI state to MyFeedStateContent inside a refreshable
 * container. MyFeedStateContent switches on that state, showing a spinner while loading, an error
 * with retry when empty, a match row with a placeholder when there is no news, and MyFeedList once
 * loaded. MyFeedList hands the loaded sections and callbacks to ActionSheet as a full-size list
 * tagged for tests. Every view model call gets the same feed request, so loads, retries and paging
 * stay tied to that tab.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import androidx.compose.material.CircularProgressIndicator

@JvmField
val defaultCount: Int = run {
    val ex = MatchStatus.Last
    val ex1 = MatchStatus.Last
    0
}

@Composable
fun MyFeedList(
    loaded: FeedUiState.Loaded,
    onMatchClick: (MatchCardData) -> Unit,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    matchCards: MatchCardsViewState,
    listState: LazyListState
) {
    ActionSheet(onMatchClick, onRetry, onLoadMore, loaded.sections, FeedListKind.MyFeed, Modifier.fillMaxSize().testTag("MyFeedList"), listState, matchCards)
}

@Composable
fun MyFeedPage(
    feed: FeedRequest,
    onMatchSelected: (MatchCardData, List<MyFeedNewsFragment.Card>) -> Unit,
    viewModel: MyFeedPageState? = run {
        // Keys the view model by tab, "All" for the combined feed or the team name otherwise, so
        // each tab in the same store gets its own instance.
        val key = when (feed) {
            is FeedRequest.AllFeeds -> "All"
            is FeedRequest.Team -> feed.name.value
        }
        val owner = LocalViewModelStoreOwner.current
        // An owner whose store cannot be read yields no view model
        val hasStore = try {
            owner?.viewModelStore
            true
        } catch (e: IllegalStateException) {
            false
        }
        if (hasStore) {
            viewModel<MyFeedPageState>(key = key, factory = koinInject<MyFeedPageViewModelFactory>())
        } else {
            null
        }
    },
    isSelected: Boolean
) {
    // Without a view model the page composes nothing.
    if (viewModel == null) return

    // Resume is gated on isSelected so only the visible tab resumes its feed, while pause is
    // always forwarded.
    LifecycleEvents(
        isSelected,
        { if (isSelected) viewModel.onResume(feed) },
        { viewModel.onPause(feed) }
    )

    // Restarts whenever selection changes; for the combined feed it suspends until the first
    // Loaded state before tracking the tab, while team tabs are tracked at once with group title,
    // type and name.
    LaunchedEffect(isSelected) {
        if (isSelected) {
            val current = feed
            val isAll = current == FeedRequest.AllFeeds
            val analytics = viewModel.analytics
            if (isAll) {
                viewModel.uiState.first { it is FeedUiState.Loaded }
                if (viewModel.uiState.value is FeedUiState.Loaded) {
                    val name = if (current is FeedRequest.AllFeeds) {
                        "All"
                    } else {
                        (current as FeedRequest.Team).name.value
                    }
                    analytics.trackTab(name, null, null)
                }
            } else {
                val team = current as FeedRequest.Team
                val groupTitle = team.group.title
                val tabName = team.name.value
                analytics.trackTab(groupTitle, team.type, tabName)
            }
        }
    }

    val uiState = viewModel.uiState.collectAsState()
    val isEmpty = viewModel.isEmpty.collectAsState()

    // Forces a full reload: state goes back to Loading, isLoading is raised only for the combined
    // feed, and loading runs in viewModelScope so it is not cancelled with this composition.
    ListRefreshEffect {
        viewModel._uiState.value = FeedUiState.Loading
        viewModel._isLoading.value = feed is FeedRequest.AllFeeds
        viewModel.viewModelScope.launch {
            viewModel.loadFeed(feed)
        }
    }

    RefreshableContainer(isEmpty.value, { viewModel.refresh(feed) }) {
        // The click handler reads the sections at click time, passing an empty list if the state
        // is no longer Loaded.
        MyFeedStateContent(
            uiState.value,
            { match -> onMatchSelected(match, (uiState.value as? FeedUiState.Loaded)?.sections.orEmpty()) },
            { viewModel.retry(feed) },
            { viewModel.reload(feed) },
            { viewModel.loadMore(feed) },
            isSelected
        )
    }
}

@Composable
fun MyFeedStateContent(
    state: FeedUiState,
    onMatchClick: (MatchCardData) -> Unit,
    onRetry: () -> Unit = {},
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    isVisible: Boolean
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Remembered above the when so the scroll position is kept across state changes while the
        // Box stays composed.
        val listState = rememberLazyListState()
        when (state) {
            is FeedUiState.Loaded -> {
                val scrollController = koinInject<ListScrollController>()
                // Only the selected tab attaches to the injected scroll controller.
                if (isVisible) {
                    ListScrollEffect(scrollController, listState)
                }
                MyFeedList(
                    loaded = state,
                    onMatchClick = onMatchClick,
                    onRetry = onRetry,
                    onLoadMore = onLoadMore,
                    matchCards = state.matchCards,
                    listState = listState
                )
            }
            FeedUiState.Loading -> {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            FeedUiState.Empty -> {
                // An empty feed offers the refresh callback, which MyFeedPage wires to reload.
                ErrorState(onRetry = onRefresh)
            }
            is FeedUiState.NoNews -> {
                Column {
                    PrevNextMatchRow(16, state.matchCards)
                    // The weight makes the placeholder fill the height left under the match row.
                    Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                        EmptyStatePlaceholder()
                    }
                }
            }
        }
    }
}
