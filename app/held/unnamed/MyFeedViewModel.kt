package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MyFeedViewModel(
    val feedRepository: PagingRepository,
    val tabMapper: MyFeedTabMapper,
    val navigator: CompositionKey,
    val analytics: MyFeedAnalytics,
    val dispatcher: MyFeedDispatcher,
    val tabsSource: TabAnalytics,
    val scope: AnalyticsTracker6,
    val config: MyFeedConfig
) : ViewModel() {

    val mutableTabsState = MutableStateFlow<FilterOption>(
        FilterOption.AllOption(order = 0)
    )

    /**
     * Same instance as mutableTabsState, so writes through either reference are seen by both.
     */
    val tabsState: MutableStateFlow<FilterOption> = mutableTabsState

    /**
     * Eagerly starts collecting when the view model is created; until then the list is empty.
     */
    val tabs = feedRepository.observeFeedFilters().map { feedFilters ->
        feedFilters.map { filter ->
            when (filter) {
                is FeedFilter.AllFeeds -> {
                    // The all-feeds tab always gets order 0, matching the initial selection.
                    FilterOption.AllOption(order = 0)
                }

                is FeedFilter.LoadNextPageParams -> {
                    FilterOption.FollowedTeamOption(
                        feedFilter = filter,
                        teamId = filter.teamId.value,
                        teamName = ItemName(
                            name = filter.teamName
                        )
                    )
                }
            }
        }.toPersistentList()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())

    /**
     * Subscribes to the filters separately from tabs. Shows Loading until the first emission, and
     * Empty for an empty filter list.
     */
    val screenState = feedRepository.observeFeedFilters().map {
        if (it.isEmpty()) TabName.Empty else TabName.Content
    }.stateIn(viewModelScope, SharingStarted.Eagerly, TabName.Loading)
}
