/*
 * Screen state holder that turns the repository's feed filters into tab options and a screen
 * state. It keeps the selected tab, logs tab views, and passes card and edit taps to the hosting
 * fragment through shared flows. Both flows derived from the filters start eagerly, and each
 * subscribes to observeFeedFilters separately.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MyFeedViewModel(
    val feedRepository: PagingRepository,
    val analytics: MyFeedAnalytics,
) : ViewModel() {

    /**
     * The selection starts on the order-0 All option until a tab is chosen.
     */
    val mutableTabsState = MutableStateFlow<FilterOption>(
        FilterOption.AllOption(order = 0)
    )

    /**
     * This is the same MutableStateFlow instance, so a write through either name changes the
     * selection.
     */
    val tabsState: MutableStateFlow<FilterOption> = mutableTabsState

    /**
     * AllFeeds becomes the order-0 All tab. Each Team becomes a followed-team tab keyed by its
     * name value and titled by its group title. The list stays empty until the first emission.
     */
    val tabs = feedRepository.observeFeedFilters().map { feedFilters ->
        feedFilters.map { filter ->
            when (filter) {
                is FeedRequest.AllFeeds -> {
                    FilterOption.AllOption(order = 0)
                }

                is FeedRequest.Team -> {
                    FilterOption.FollowedTeamOption(
                        feedFilter = filter,
                        teamId = filter.name.value,
                        teamName = ItemName.Text(
                            filter.group.title
                        )
                    )
                }
            }
        }.toPersistentList()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())

    /**
     * The state is Loading until filters first arrive; after that, an empty list gives Idle and
     * one followed team gives Content.
     */
    val screenState = feedRepository.observeFeedFilters().map {
        if (it.isEmpty()) MyFeedScreenState.Idle else MyFeedScreenState.Content
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MyFeedScreenState.Loading)

    /** The edit button's requests to open the feed settings; the hosting fragment navigates. */
    val editRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun onScreenShown() = analytics.trackTab("MyFeed", null, tabsState.value.id)

    /**
     * Tabs other than followed teams report a null type.
     */
    fun onTabSelected(tab: FilterOption) {
        tabsState.value = tab
        analytics.trackTab("MyFeed", (tab as? FilterOption.FollowedTeamOption)?.feedFilter?.type, tab.id)
    }

    /** A tapped card with the page's cards, for the hosting fragment to open as articles. */
    val articleRequests = MutableSharedFlow<Pair<MatchCardData, List<MyFeedNewsFragment.Card>>>(extraBufferCapacity = 1)

    fun onItemClick(card: MatchCardData, cards: List<MyFeedNewsFragment.Card>) {
        // There is one buffer slot and no replay, so an emission made while no collector is active
        // is lost.
        articleRequests.tryEmit(card to cards)
    }

    fun onEditClick() {
        editRequests.tryEmit(Unit)
    }

    /** The loading layer asks for the feed filters again (followed teams and their names). */
    fun onLoading() = feedRepository.refresh()

    /**
     * Calls the same repository refresh as onLoading.
     */
    fun retry() = feedRepository.refresh()
}
