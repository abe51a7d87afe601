/*
 * Turns the tracker's PageState stream into screen states for a team page, builds that page's tabs
 * from the loaded team data, and sends follow, notification and tab actions to the follow use
 * case. The shared state flow sits at the centre: selectedTabIndex, followedFlow, tab-view logging
 * and onFollowClick all read it or its SuccessState emissions. initialize must be called to start
 * the tracker listening and to begin logging tab views, and onStop halts the tracker's refresh
 * scheduler. Repository calls and state mapping run on the io dispatcher inside viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlin.time.Duration.Companion.seconds
import unnamed.BasePageFetcher.PageState

class CommonTeamPageViewModel(
    teamHeader: TeamHeaderData,
    initialTab: TeamPageTabType,
    private val tracker: TeamPageRefresh,
    private val repository: FollowUseCase,
    private val factory: TeamTabFactory,
    private val dispatchers: CoroutineDispatchers,
    private val analytics: TabNameResolver,
    private val analyticsTracker: FollowTracker,
    override val eventSink: TeamPageEvents
) : TeamPageViewModel() {

    /**
     * Holds the requested tab type rather than an index; the index is worked out again against
     * whatever tabs the latest SuccessState carries.
     */
    private val _currentTab = MutableStateFlow(initialTab)

    /**
     * The mapping runs on io and stays shared for 30 seconds after the last subscriber leaves, so
     * a short gap in collection does not restart it. Until the tracker emits, screens see
     * LoadingState built from the header passed in.
     */
    override val state: StateFlow<ScreenContentState> =
        tracker.stateFlow
            .map { toScreenContent(teamHeader, it) }
            .stateIn(
                viewModelScope + dispatchers.io,
                SharingStarted.WhileSubscribed(30.seconds),
                ScreenContentState.LoadingState(teamHeader)
            )

    /**
     * Only the refresh scheduler is stopped here; the listening job launched in initialize stays
     * tied to viewModelScope.
     */
    override fun onStop() {
        tracker.log("stop")
        tracker.refreshScheduler.stop()
    }

    // Falls back to the first tab when the current tab is not in the loaded tabs.
    override val selectedTabIndex: Flow<Int> =
        combine(_currentTab, state.filterIsInstance<ScreenContentState.SuccessState>()) { currentTab, state ->
            state.tabs.withIndex().firstOrNull { it.value.type == currentTab }?.index ?: 0
        }

    /**
     * Emits null until the page has loaded successfully, which onFollowClick relies on to ignore
     * clicks that arrive before data exists.
     */
    override val followedFlow: Flow<Boolean?> = combine(
        repository.isFollowedFlow,
        state
    ) { followed, state ->
        if (state is ScreenContentState.SuccessState) followed else null
    }

    /**
     * Any followed item that is not a TeamNotificationItem comes through as null instead of being
     * filtered out.
     */
    override val pageFlow = repository.followedItemFlow.map { item ->
        when (item) {
            is TeamNotificationItem -> item
            else -> null
        }
    }

    override fun onAllNotificationLevelsClick() {
        viewModelScope.launch(dispatchers.io) {
            repository.loadAllNotificationLevels()
        }
    }

    override fun onFollowClick(isHeader: Boolean) {
        viewModelScope.launch(dispatchers.io) {
            // The loaded header supplies the name and image URL, not the constructor header, so
            // nothing happens while the page is loading, empty or in error.
            val teamData = (state.value as? ScreenContentState.SuccessState)?.header
                ?: return@launch
            // first() suspends until both the follow flag and state have emitted; its result is
            // the state before the toggle, which decides whether a follow or an unfollow is
            // tracked.
            val isFollowed = followedFlow.first() ?: return@launch
            // For example, a click on the bottom call-to-action with isHeader false is reported as
            // "team_bottomCTA".
            val source = if (isHeader) "team_header" else "team_bottomCTA"
            if (!isFollowed) {
                analyticsTracker.trackFollow(
                    FollowTracker.ItemType.Team,
                    teamData.localName,
                    FollowTracker.ScreenType.Team,
                    source
                )
            } else {
                analyticsTracker.trackUnfollow(
                    FollowTracker.ItemType.Team,
                    teamData.localName,
                    FollowTracker.ScreenType.Team,
                    source
                )
            }
            // The toggle runs after the analytics event, so tracking always reflects the state the
            // user saw when clicking.
            repository.toggleFollow(name = teamData.localName, imageUrl = teamData.imageUrl, null)
        }
    }

    override fun onNotificationLevelClick(level: NotificationLevel) {
        viewModelScope.launch(dispatchers.io) {
            repository.setNotificationLevel(required = level)
        }
    }

    override fun setPage(page: TeamPageTabType) {
        // Selecting the current tab again changes nothing and does not notify eventSink.
        if (page != _currentTab.value) {
            _currentTab.value = page
            eventSink.onTabSelected()
        }
    }

    override fun initialize() {
        viewModelScope.launch {
            // Pairs each successful state with the selected index to log a tab view. getOrNull
            // drops an index that the current tab list does not contain, and distinctUntilChanged
            // stops a refresh that yields an equal tab from logging it twice.
            combine(
                state.filterIsInstance<ScreenContentState.SuccessState>(),
                selectedTabIndex
            ) { state, index ->
                state.tabs.getOrNull(index)
            }
                .filterNotNull()
                .distinctUntilChanged()
                .collect { tab: TeamPageTab ->
                    logTab(tab)
                }
        }

        // Starts the tracker feeding stateFlow; without this, state stays in its initial
        // LoadingState.
        viewModelScope.launch(dispatchers.io) { tracker.startListeningForChanges() }
    }


    private fun logTab(tabContent: TeamPageTab) {
        // Reads state at log time, so if a refresh has just moved it away from SuccessState, the
        // view is skipped.
        val teamData = (state.value as? ScreenContentState.SuccessState)?.header
            ?: return
        // The event name comes from the tab type, while team_id and team_local_name identify the
        // team.
        val eventName = analytics.resolve(tabContent.type)
        val params = mapOf(
            "team_id" to teamData.uuid.value,
            "team_local_name" to teamData.localName
        )
        analytics.analytics.log(eventName, params)
    }

    /**
     * Only SuccessState gets a header rebuilt from page data, with colours falling back to the
     * factory defaults when the data has none. The other states reuse the header passed to the
     * view model.
     */
    private fun toScreenContent(header: TeamHeaderData, page: PageState<TeamPageData>): ScreenContentState =
        when (page) {
            is PageState.Error -> ScreenContentState.ErrorState(header)
            is PageState.Loading -> ScreenContentState.LoadingState(header)
            is PageState.Empty -> ScreenContentState.EmptyState(header)
            is PageState.Success -> ScreenContentState.SuccessState(
                header = TeamHeaderData(
                    page.data.uuid,
                    page.data.localName,
                    page.data.imageUrl,
                    null,
                    page.data.colors ?: factory.pageColors.defaultColors()
                ),
                tabs = buildTabs(page.data),
                bottomAd = factory.bottomAdProvider.bottomBanner()
            )
        }

    /**
     * Each tab goes through createIfNotEmpty, and any tab that comes back null is left out of the
     * result.
     */
    private fun buildTabs(data: TeamPageData): ImmutableList<TeamPageTab> {
        val builder = factory.tabBuilder
        val adsProvider = builder.adsProvider

        // The preview of article cards and the big match opens the summary. listOfNotNull drops
        // any mapper that returned null, so the summary keeps only the sections that have content,
        // followed by the MoreFromTeam block.
        val summary = builder.previewMapper.createPreviewResult(
            newsData = data.articleCards,
            matchData = data.bigMatchData
        ).let { match ->
            builder.createIfNotEmpty(
                category = TeamPageTabType.Summary,
                items = builder.buildItems(
                    listOfNotNull(
                        match,
                        builder.matchSummaryMapper.map(data.summaryMatchCards),
                        builder.videosMapper.takeLastOrNull(10, data.videoArticleCards)?.let { videos ->
                            FeedItem.Videos(videos)
                        },
                        builder.shoppingNewsMapper.shoppingNews(data.shoppingNewsCards),
                        builder.matchSectionMapper.mapSummary(data),
                        FeedItem.MoreFromTeam(
                            competitionName = data.competitionName,
                            items = data.teams.toPersistentList()
                        ),
                    ).toPersistentList()
                )
            )
        }

        // Each of the News, Matches and Standings tabs starts with a light-typography ad before
        // its content.
        val news = builder.createIfNotEmpty(
            TeamPageTabType.News,
            listOfNotNull(
                FeedItem.Ad(adsProvider.lightTypography),
                builder.teamHandleFactory.createTeamHandle(data.uuid, data.articleCards),
            ).toPersistentList()
        )

        val matchList = builder.createIfNotEmpty(
            category = TeamPageTabType.Matches,
            items = listOfNotNull(
                FeedItem.Ad(adsProvider.lightTypography),
                builder.sliderBuilder.build(data.matchCards),
                FeedItem.MoreFromTeam(
                    competitionName = data.competitionName,
                    items = data.teams.toPersistentList()
                ),
            ).toPersistentList()
        )

        // The squad legend and MoreFromTeam are appended only when the lineup groups produced
        // items, so a team with no squad data keeps an empty list instead of one made only of
        // trailers.
        val squad = builder.lineupItemsMapper.buildLineupGroups(data.squad)
            .let { builder.buildItems(it) }
            .toMutableList()
            .let { items ->
                if (items.isNotEmpty()) {
                    items.add(FeedItem.SquadLegend)
                    items.add(
                        FeedItem.MoreFromTeam(data.competitionName, data.teams.toPersistentList())
                    )
                }
                items
            }.let { items ->
                builder.createIfNotEmpty(TeamPageTabType.Squad, items.toPersistentList())
            }

        val competition = builder.createIfNotEmpty(
            category = TeamPageTabType.Standings,
            items = listOfNotNull(
                FeedItem.Ad(adsProvider.lightTypography),
                builder.matchSectionMapper.mapMatchResults(data),
                FeedItem.MoreFromTeam(
                    competitionName = data.competitionName,
                    items = data.teams.toPersistentList()
                ),
            ).toPersistentList()
        )

        // When hasVideosArchive is not true, archiveVideos is null and the videos archive tab is
        // left out.
        val archiveVideos = data.hasVideosArchive.takeIf { it }?.run {
            builder.createIfNotEmpty(
                category = TeamPageTabType.VideosArchive,
                items = persistentListOf(
                    FeedItem.Ad(adsProvider.lightTypography),
                    FeedItem.PaginatedVideos(teamUuid = data.uuid),
                )

            )
        }

        // Uses the same pattern as the squad tab, appending MoreFromTeam only when at least one
        // top-players section exists.
        val topPlayers = builder.topPlayersMapper.map(data.topPlayers).map { component: TopPlayersComponent ->
            FeedItem.TopPlayersSection(component)
        }.toPersistentList().let { builder.buildItems(it) }.toMutableList()
            .apply {
                if (isNotEmpty()) {
                    add(
                        FeedItem.MoreFromTeam(
                            competitionName = data.competitionName,
                            items = data.teams.toPersistentList()
                        )
                    )
                }
            }.let { items ->
                builder.createIfNotEmpty(category = TeamPageTabType.TopPlayers, items = items.toPersistentList())
            }

        // The order of this list sets the on-screen tab order and the indices that
        // selectedTabIndex and tab-view logging resolve against.
        return listOfNotNull(
            summary,
            news,
            matchList,
            squad,
            competition,
            archiveVideos,
            topPlayers
        ).toPersistentList()
    }

}
