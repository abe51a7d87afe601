/*
 * Turns a competition's event-source state into a page state made of a header, a list of tabs
 * filtered and ordered by the tabs config, and a sticky ad, and lays the user's local match
 * predictions over it. pageState combines the source state with uuidStates, and the tab index,
 * follow state and notification UI flows are all derived from pageState, so they only carry real
 * values once Data arrives. User actions are handed to the follow use case, the notification
 * repository or the event source, mostly on the io dispatcher. initialize must be called to start
 * the event source and the tab-view logging.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlin.time.Duration.Companion.seconds
import unnamed.CompetitionMatchPrediction as CompetitionMatchListGroup
import unnamed.PageSheetNavigator as ConfigProvider
import unnamed.PredictionChoice as ListState
import androidx.annotation.Keep

/**
 * competitionPage is the header shown in every non-data state and may be null;
 * initialMatchListGroupType only seeds selectedTab.
 */
class CommonCompetitionPageViewModel(
    private val type: PageType,
    private val competitionUuid: CompetitionUuid,
    competitionPage: CompetitionHeader?,
    initialMatchListGroupType: MatchListGroupType?,
    private val pageEventSource: PageEventSource,
    private val followUseCase: FollowUseCase,
    private val notificationRepository: NotificationRepository,
    competitionNavigator: CompetitionNavigator,
    private val scopeProvider: CoroutineDispatchers,
    private val ioDispatcher: IoDispatcher,
    private val analytics: AnalyticsKeys,
    private val eventTracker: AnalyticsTracker,
    private val navigator: ConfigProvider
) : FollowingNotificationsViewModel() {

    // Selected prediction per match, keyed by the match uuid value
    private val uuidStates = MutableStateFlow(emptyMap<String, ListState>())

    /**
     * Recomputed each time the source state or the local selections change, and each Data emission
     * rebuilds every tab from scratch. uiState collects this flow eagerly, so the 30 second
     * WhileSubscribed timeout does not lapse while uiState's collection in viewModelScope is
     * running.
     */
    private val pageState: StateFlow<CompetitionPageState> =
        combine(pageEventSource.state, uuidStates) { state, selections ->
            when (state) {
                // Error, Loading and Empty carry the constructor header unchanged, so the page
                // keeps its header (possibly null) outside Data.
                DataSource.State.Error -> CompetitionPageState.Error(competitionPage)
                DataSource.State.Loading -> CompetitionPageState.Loading(competitionPage)
                DataSource.State.Empty -> CompetitionPageState.Empty(competitionPage)
                is DataSource.State.Data -> {
                    val competition = state.data
                    // The fourth header field is always null here, and missing competition colors
                    // fall back to the provider's defaults.
                    val header = CompetitionHeader(
                        competition.uuid,
                        competition.name,
                        competition.imageUrl,
                        null,
                        competition.colors ?: competitionNavigator.colorsProvider.defaultColors(),
                        competition.areaUuid
                    )
                    val sectionBuilder = competitionNavigator.sectionBuilder
                    val standingsMapper = sectionBuilder.standingsMapper
                    val standings = standingsMapper.standings(competition)
                    val teams = competition.teams
                    // Built before allTabs because the Matches tab needs to know whether it
                    // exists; its content is empty unless standings were produced, and tabOf can
                    // return null, as the later null check shows.
                    val standingsTab = sectionBuilder.tabOf(
                        MatchListGroupType.Standings,
                        sectionBuilder.content(
                            persistentListOf<PageItem?>().mutate {
                                if (standings != null) {
                                    it.add(standings)
                                    it.add(sectionBuilder.teamsItem(teams, true))
                                }
                            }
                        )
                    )
                    val ads = sectionBuilder.ads
                    // Also built early for the Matches tab flag; immutableListOfNotNull drops a
                    // null news item, leaving only the header ad.
                    val newsTab = sectionBuilder.tabOf(
                        MatchListGroupType.News,
                        immutableListOfNotNull(
                            PageItem.Ad(ads.headerAd()),
                            sectionBuilder.newsMapper.newsItem(competition.uuid, competition.news)
                        )
                    )
                    // Candidate tabs in a fixed build order; null tabs are dropped here, and the
                    // final order comes from the tabs config below.
                    val allTabs = immutableListOfNotNull(
                        sectionBuilder.tabOf(
                            MatchListGroupType.Summary,
                            sectionBuilder.content(
                                persistentListOf(
                                    sectionBuilder.carouselMapper.take(3, competition.news)
                                        ?.let { PageItem.NewsCarousel(it) },
                                    sectionBuilder.carouselMapper.take(10, competition.highlights)
                                        ?.let { PageItem.Highlights(it) },
                                    if (competition.history.isEmpty()) {
                                        // No History item for an empty history, so the Summary tab
                                        // just omits it.
                                        null
                                    } else {
                                        PageItem.History(competition.history.toPersistentList())
                                    },
                                    standingsMapper.standingsPreview(competition),
                                    sectionBuilder.teamsItem(teams, true)
                                )
                            )
                        ),
                        newsTab,
                        if (competition.matchListGroups.isEmpty()) {
                            // The Matches tab is left out entirely when the competition has no
                            // match list groups.
                            null
                        } else {
                            // The two flags are computed from standingsTab and newsTab before the
                            // config filter, so they stay true even if the config later removes
                            // those tabs.
                            sectionBuilder.tabOf(
                                MatchListGroupType.Matches,
                                immutableListOfNotNull(
                                    PageItem.Ad(ads.headerAd()),
                                    PageItem.MatchList(
                                        competition.matchListGroups.toPersistentList(),
                                        standingsTab != null,
                                        newsTab != null
                                    ),
                                    PageItem.Ad(ads.inlineAd()),
                                    sectionBuilder.predictionMapper.item(competition.predictions),
                                    sectionBuilder.teamsItem(teams, true)
                                )
                            )
                        },
                        standingsTab,
                        sectionBuilder.tabOf(
                            MatchListGroupType.Teams,
                            sectionBuilder.content(
                                persistentListOf<PageItem?>().mutate {
                                    // The Teams tab holds one teams item when there are teams,
                                    // otherwise empty content.
                                    if (teams.isNotEmpty()) {
                                        it.add(sectionBuilder.teamsItem(teams, false))
                                    }
                                }
                            )
                        ),
                        sectionBuilder.tabOf(
                            MatchListGroupType.TeamStats,
                            sectionBuilder.statsItems(
                                competition.teamStats,
                                teams.toPersistentList(),
                                TeamStatsItemFactory
                            )
                        ),
                        sectionBuilder.tabOf(
                            MatchListGroupType.PlayerStats,
                            if (competition.playerStats.isNotEmpty()) {
                                // Feed player stats take priority; the widget below is used only
                                // when that list is empty.
                                sectionBuilder.statsItems(
                                    competition.playerStats,
                                    teams.toPersistentList(),
                                    PlayerStatsItemFactory
                                )
                            } else {
                                // No player stats in the feed: fall back to the Enet widget link
                                val linkBuilder = sectionBuilder.enetLinkBuilder
                                val config = linkBuilder.config
                                val baseUrl = config.enetTemplates().baseUrl
                                val enetId = competition.enetId
                                // An invalid base URL or Enet id yields no link, which later
                                // leaves the tab's content empty.
                                val link = if (linkBuilder.isInvalid(baseUrl, enetId)) {
                                    null
                                } else {
                                    EnetLinkBuilder.Link(
                                        linkBuilder.buildUrl(baseUrl, enetId),
                                        config.enetTemplates().lightTheme,
                                        config.enetTemplates().darkTheme
                                    )
                                }
                                sectionBuilder.content(
                                    filterNotNullItems(
                                        persistentListOf<PageItem?>().mutate {
                                            // Each theme URL is the built URL with the theme value
                                            // appended as a plain string; a null link adds a null
                                            // that filterNotNullItems removes.
                                            it.add(
                                                link?.let { l ->
                                                    PageItem.PlayerStatsWidget(
                                                        l.url + l.lightTheme,
                                                        l.url + l.darkTheme
                                                    )
                                                }
                                            )
                                        }
                                    )
                                )
                            }
                        ),
                        sectionBuilder.tabOf(
                            MatchListGroupType.TopPlayers,
                            persistentListOf<PageItem>().mutate {
                                // Each mapped top player is wrapped in a TopPlayer item, passed
                                // through content, then copied into the tab's list.
                                it.addAll(
                                    sectionBuilder.content(
                                        persistentListOf<PageItem>().mutate { items ->
                                            for (player in sectionBuilder.topPlayersMapper.map(competition.topPlayers)) {
                                                items.add(PageItem.TopPlayer(player))
                                            }
                                        }
                                    )
                                )
                            }
                        )
                    )
                    // Keep only the configured tabs, in the configured order
                    val order = sectionBuilder.tabsConfig.order
                    // Tabs whose type is absent from the config are dropped and the rest take the
                    // config's order; for example order [News, Summary] with built tabs [Summary,
                    // News, Teams] gives [News, Summary].
                    val tabs = allTabs
                        .filter { order.contains(it.type) }
                        .sortedBy { order.indexOf(it.type) }
                        .toImmutableList()
                    val data = CompetitionPageState.Data(header, tabs, competitionNavigator.pageAds.stickyAd())
                    // Selections are applied last so local predictions survive every refresh of
                    // the source data.
                    applySelections(data, selections)
                }
            }
        }.stateIn(
            viewModelScope + scopeProvider.io(),
            SharingStarted.WhileSubscribed(30.seconds),
            CompetitionPageState.Loading(competitionPage)
        )

    /**
     * Null until a tab is chosen, unless the constructor supplied one.
     */
    private val selectedTab = MutableStateFlow(initialMatchListGroupType)

    /**
     * Emits only after Data arrives; the index is the position of the selected type among the
     * current tabs, or 0 when the selection is null or absent, e.g. tabs [Summary, News, Matches]
     * with Matches selected gives 2, with Teams selected gives 0.
     */
    private val tabIndexFlow: Flow<Int> =
        combine(selectedTab, pageState.filterIsInstance<CompetitionPageState.Data>()) { tab, state ->
            state.data.indexOfFirst { it.type == tab }.takeIf { it != -1 } ?: 0
        }

    /**
     * Follow status is passed through only while the page holds Data and is null in every other
     * state.
     */
    private val isFollowedFlow: Flow<Boolean?> =
        combine(followUseCase.isFollowed, pageState) { isFollowed, state ->
            isFollowed.takeIf { state is CompetitionPageState.Data }
        }

    /**
     * Any follow state that is not a HeaderData maps to null.
     */
    private val headerFlow: Flow<HeaderData?> = followUseCase.followState.map { it as? HeaderData }

    /**
     * For each Data state it collects the uuids of the matches found by extractMatches and
     * switches to observing them; flatMapLatest cancels the previous observation whenever a new
     * state arrives.
     */
    private val uiState: StateFlow<List<String>> = pageState
        .filter { it is CompetitionPageState.Data }
        .flatMapLatest { state ->
            val matchUuids = extractMatches(state)?.let { matches ->
                persistentListOf<MatchUuid>().mutate { list ->
                    for (match in matches) {
                        list.add(match.matchUuid)
                    }
                }
            } ?: emptyList()
            // With no match item the repository is asked to observe an empty list.
            notificationRepository.observe(matchUuids)
        }
        .stateIn(viewModelScope + scopeProvider.io(), SharingStarted.Eagerly, emptyList())

    companion object {

        // Walks the tabs in order and returns the matches of the first MatchItem found; returns
        // null for non-data states or when no tab has a MatchItem.
        fun extractMatches(state: CompetitionPageState): List<CompetitionMatchListGroup>? {
            val dataState = state as? CompetitionPageState.Data
            return dataState?.data?.firstNotNullOfOrNull { tab ->
                tab.content.filterIsInstance<PageItem.MatchItem>().firstOrNull()
            }?.matches
        }
    }

    override fun isFollowedFlow(): Flow<Boolean?> {
        return isFollowedFlow
    }

    override fun onAllNotificationLevelsClick() {
        viewModelScope.launch(scopeProvider.io()) {
            followUseCase.openAllLevels()
        }
    }

    /**
     * Needs a Data header; before one exists the click is ignored without calling the use case.
     */
    override fun onFollowClick(isFromHeader: Boolean) {
        viewModelScope.launch(scopeProvider.io()) {
            val page = getCurrentPage() ?: return@launch
            val result = followUseCase.follow(page.name, page.imageUrl, page.areaUuid)
            // The analytics source tells header clicks from bottom call-to-action clicks and is
            // sent with either result.
            val analyticsSource = if (isFromHeader) "competition_header" else "competition_bottomCTA"
            when (result) {
                FollowResult.FOLLOWED -> eventTracker.follow(
                    AnalyticsTracker.Source.Competition,
                    page.name,
                    AnalyticsTracker.Target.Competition,
                    analyticsSource
                )
                FollowResult.UNFOLLOWED -> eventTracker.unfollow(
                    AnalyticsTracker.Source.Competition,
                    page.name,
                    AnalyticsTracker.Target.Competition,
                    analyticsSource
                )
            }
        }
    }

    /**
     * Runs on viewModelScope's own dispatcher, unlike the other handlers, which switch to io.
     */
    override fun onMatchListTabClick(group: CompetitionMatchListGroupType) {
        viewModelScope.launch {
            pageEventSource.selectTab(group)
        }
    }

    override fun onNotificationLevelClick(level: CompetitionLevel) {
        viewModelScope.launch(scopeProvider.io()) {
            followUseCase.setLevel(level)
        }
    }

    override fun onMatchNotificationSelected(
        matchUuid: MatchUuid,
        targetTeamName: String
    ) {
        // A match accepts one prediction only: once it has a local selection, later picks for it
        // are ignored.
        val currentUuidStates = uuidStates.value
        val currentState = currentUuidStates[matchUuid.value]
        if (currentState != null) return

        val pageState = pageState.value
        // Returns quietly when the page has no Data, no match item, or no match with this uuid.
        val matches = extractMatches(pageState) ?: return
        val group = matches.firstOrNull { it.matchUuid == matchUuid } ?: return
        // The team name is compared with the home, draw and away names in that order, and the
        // first equal one decides; an unknown name changes nothing.
        val newState = when (targetTeamName) {
            group.home.name -> ListState.A
            group.draw.name -> ListState.Draw
            group.away.name -> ListState.B
            else -> return
        }
        // Writing the new map makes pageState recombine and re-run applySelections with the pick.
        uuidStates.value = uuidStates.value + (matchUuid.value to newState)

        // Launched in a new scope on io, separate from viewModelScope, so clearing the view model
        // does not cancel this call.
        CoroutineScope(scopeProvider.io()).launch {
            notificationRepository.onStateChanged(matchUuid, targetTeamName, group)
        }
    }

    /**
     * Logs the stop and halts periodic refreshing of the event source.
     */
    override fun onStop() {
        pageEventSource.log("stop")
        pageEventSource.refreshScheduler.stop()
    }

    /**
     * Only a Data state has a header here; the constructor header used in other states is not
     * returned.
     */
    fun getCurrentPage(): CompetitionHeader? {
        val pageState = pageState.value
        return (pageState as? CompetitionPageState.Data)?.header
    }

    /**
     * Selecting the current tab again does nothing; a real change updates selectedTab and, for the
     * Page type, also closes the navigator.
     */
    override fun onTabSelected(tab: MatchListGroupType) {
        val current = selectedTab.value
        if (tab != current) {
            selectedTab.update { tab }
            if (type == PageType.Page) {
                navigator.close()
            }
        }
    }

    override fun getUiState(): StateFlow<List<String>> {
        return uiState
    }

    override fun getPageState(): StateFlow<CompetitionPageState> {
        return pageState
    }

    override fun getNavigator(): ConfigProvider {
        return navigator
    }

    override fun getHeaderFlow(): Flow<HeaderData?> {
        return headerFlow
    }

    override fun getTabIndexFlow(): Flow<Int> {
        return tabIndexFlow
    }

    /**
     * The first coroutine logs a tab view whenever the tab at the current index changes type, so
     * repeated Data emissions with the same tab, such as after a selection, log only once.
     */
    override fun initialize() {
        viewModelScope.launch {
            combine(pageState.filterIsInstance<CompetitionPageState.Data>(), tabIndexFlow) { state, index ->
                state.data.getOrNull(index)
            }
                .filterNotNull()
                .distinctUntilChangedBy { it.type }
                .collect(::logTab)
        }
        // The event source is started on io; until then pageState only reflects whatever the
        // source emits before starting.
        viewModelScope.launch(scopeProvider.io()) {
            pageEventSource.start()
        }
    }

    // Puts the locally selected predictions into the match items of every tab
    private fun applySelections(
        state: CompetitionPageState.Data,
        selections: Map<String, ListState>
    ): CompetitionPageState.Data {
        // With no selections the state is returned as is, skipping the full rebuild.
        if (selections.isEmpty()) return state
        val tabs = persistentListOf<CompetitionPageTab>().mutate { tabList ->
            for (tab in state.data) {
                val content = persistentListOf<PageItem>().mutate { items ->
                    for (item in tab.content) {
                        val updated = if (item is PageItem.MatchItem) {
                            PageItem.MatchItem(
                                persistentListOf<CompetitionMatchListGroup>().mutate { list ->
                                    for (match in item.matches) {
                                        // Looked up by the uuid's string value, the same key
                                        // onMatchNotificationSelected writes.
                                        val selection = selections[match.matchUuid.value]
                                        list.add(if (selection != null) match.withState(selection) else match)
                                    }
                                }
                            )
                        } else {
                            // Items other than MatchItem are reused unchanged.
                            item
                        }
                        items.add(updated)
                    }
                }
                // Each tab keeps its type and gets the rebuilt content, so tab order and count
                // never change here.
                tabList.add(CompetitionPageTab(tab.type, content))
            }
        }
        return CompetitionPageState.Data(state.header, tabs, state.ad)
    }

    private fun logTab(tab: CompetitionPageTab) {
        // A tab is logged only when the page has a Data header, whose name goes with the
        // constructor's competition id.
        val page = getCurrentPage() ?: return
        val key = analytics.get(tab.type)
        analytics.tracker.log(
            key,
            mapOf(
                "competition_id" to competitionUuid.value,
                "competition_local_name" to page.name
            )
        )
    }
}
