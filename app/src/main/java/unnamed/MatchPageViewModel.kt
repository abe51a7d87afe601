package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The match page's view model as MatchPageFragment calls it (the held MatchPageViewModel.kt is another version of
 * it, on a MatchPageViewState/TabItem world this page doesn't have): [fetcher] loads the match (the partial
 * page, then the page) and, while the page is started, refreshes it; [headerState] is its header and content (the
 * tabs from the served page), following and the
 * notification levels are the followed matches' tables the Matches notifications page reads ([followApi]), with the
 * held view model's rules.
 */
class MatchPageViewModel(
    private val matchUuid: MatchUuid,
    private val fetcher: MatchPageFetcher,
    private val refreshScheduler: RefreshScheduler,
    private val followApi: MatchesRepository,
    followManager: FollowManager,
) : ViewModel() {
    /** The page's interstitial (none loads: no ad SDK here). */
    val interstitialState = InterstitialAd()

    /** The loaded match, or null while loading or failed. */
    private val match: StateFlow<PartialMatchFragment?> = fetcher.stateFlow
        .map { (it as? BasePageFetcher.PageState.Success)?.data }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The last served page (GetMatchPage), whose sections the tabs show. */
    private val page: Flow<GetMatchPageQuery.MatchPage?> = fetcher.resultFlow.map { (it as? DataResult.Success)?.data?.matchPage }

    val headerState: StateFlow<MatchHeaderState> = combine(match, page) { match, page ->
        if (match == null) return@combine MatchHeaderState()
        val comments = page?.disqusThreadId?.let { PageItem.Comments(it, "${match.teamA?.teamFragment?.name} v ${match.teamB?.teamFragment?.name} - ${match.competition.name}") }
        MatchHeaderState(MatchHeader.from(match), MatchContent(tabs(page, match, comments), null, match.competition.name, PageType.Page, comments, matchUuid))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MatchHeaderState())

    /** The page's tabs in the held MatchPageViewModelHelper's way: a tab whose items are empty is left out. */
    private fun tabs(page: GetMatchPageQuery.MatchPage?, match: PartialMatchFragment, comments: PageItem.Comments?): ImmutableList<MatchPageTab> {
        val stats = page?.match?.stats?.let { statsItem(it, match) }
        val lineups = page?.match?.lineups?.let { served ->
            lineupItems(served, match)?.let { MatchPageTab(if (served.confirmed) PageTabType.Lineups else PageTabType.ProbableLineups, it, null) }
        }
        val keyEvents = page?.match?.events?.let { keyEventsItem(it, match) }
        val commentary = page?.match?.commentary?.let(::commentaryItem)
        return listOfNotNull(
            keyEvents?.let { MatchPageTab(PageTabType.KeyEvents, persistentListOf(it), null) },
            commentary?.let { MatchPageTab(PageTabType.Commentary, persistentListOf(it), null) },
            lineups,
            stats?.let { MatchPageTab(PageTabType.Stats, persistentListOf(it), null) },
            page?.standings?.let { MatchPageTab(PageTabType.Standings, persistentListOf(standingsItem(it.matchPageStandingsFragment, match)), null) },
            comments?.let { MatchPageTab(PageTabType.Comments, persistentListOf(it), null) },
        ).toPersistentList()
    }

    /** The served events as the key events row (the held MatchPageViewModelHelper's buildShotSummary): none without events or either team. */
    private fun keyEventsItem(events: List<GetMatchPageQuery.Event>, match: PartialMatchFragment): PageItem.KeyEvents? {
        val keyEvents = events.mapNotNull { MatchEvent3.from(it.matchEventsUnionFragment) }
        val header = MatchHeader.from(match)
        val teamA = header.homeTeam ?: return null
        val teamB = header.awayTeam ?: return null
        return if (keyEvents.isEmpty()) null else PageItem.KeyEvents(keyEvents.toPersistentList(), null, teamA, teamB, match.status == MatchStatus.Next)
    }

    /** The served commentary, in its order, as the timeline row (the held MatchPageViewModelHelper's buildCommentary); none without lines. */
    private fun commentaryItem(commentary: List<GetMatchPageQuery.Commentary>): PageItem.Commentary? {
        val lines = commentary.mapNotNull { line ->
            val title = line.period?.periodFragment?.minuteLabel()
            val event = line.event?.let { MatchEvent3.from(it.matchEventsUnionFragment) }
            when {
                event != null -> TimelineEvent.Entry(title, event)
                line.text != null -> TimelineEvent.Header(title, line.text)
                else -> null
            }
        }
        return if (lines.isEmpty()) null else PageItem.Commentary(lines.toPersistentList())
    }

    /** The served table as the standings row: a row a team, the match's teams highlighted. */
    private fun standingsItem(standings: MatchPageStandingsFragment, match: PartialMatchFragment): PageItem.Standings {
        val teams = listOfNotNull(match.teamA?.teamFragment?.id, match.teamB?.teamFragment?.id)
        return PageItem.Standings(StandingsTable(persistentListOf(standings.table.rankingFragment.standingsData(standings.table.live, teams))))
    }

    /** The served lineups as the held MatchPageViewModelHelper's rows: home, then away; none without both teams. */
    private fun lineupItems(lineups: GetMatchPageQuery.Lineups, match: PartialMatchFragment): ImmutableList<PageItem>? {
        fun player(data: PlayerData, shirtNumber: Int?) =
            SportsDataPlayer(PlayerUuid(data.id), data.name.orEmpty(), ImageUrl(data.image?.url.orEmpty()), shirtNumber)
        fun score(value: Double?) = value?.toString().orEmpty()
        fun events(served: List<EventRecord>) = served.mapNotNull(MatchEvent3::from).toPersistentList()
        fun lineup(team: MatchTeamLineupFragment) = MatchTeamLineup(
            team.lineup.map { MatchTeamLineup.LineupEntry(player(it.person.sportsDataPlayerFragment, it.shirtNumber), events(it.events.map { e -> e.matchEventsUnionFragment }), score(it.score)) }
                .toPersistentList(),
            team.substitutes.mapNotNull { sub ->
                sub.person?.let { MatchTeamLineup.SubstituteEntry(player(it.sportsDataPlayerFragment, sub.shirtNumber), events(sub.events.map { e -> e.matchEventsUnionFragment }), score(sub.score)) }
            }.toPersistentList(),
        )
        val header = MatchHeader.from(match)
        val teamA = header.homeTeam ?: return null
        val teamB = header.awayTeam ?: return null
        return persistentListOf(
            PageItem.Lineups(teamA, lineup(lineups.teamA.matchTeamLineupFragment), lineups.confirmed),
            PageItem.Lineups(teamB, lineup(lineups.teamB.matchTeamLineupFragment), lineups.confirmed),
        )
    }

    /** The served stats as the stats row: each side's share of a stat and its value, whole numbers without decimals. */
    private fun statsItem(stats: GetMatchPageQuery.Stats, match: PartialMatchFragment): PageItem.Stats? {
        if (listOf(stats.summary, stats.attacking, stats.passing, stats.duels, stats.defence, stats.discipline).all { it.isEmpty() }) return null
        fun text(value: Double) = if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
        fun row(type: MatchType, a: Double, b: Double) = MatchStatsData.SingleData(
            type, if (a + b > 0) (a / (a + b)).toFloat() else 0f, if (a + b > 0) (b / (a + b)).toFloat() else 0f, text(a), text(b), null, null,
        )
        val header = MatchHeader.from(match)
        val teamA = header.homeTeam ?: return null
        val teamB = header.awayTeam ?: return null
        return PageItem.Stats(
            MatchStatsData(
                MatchStatsData.MatchStatsCategory.Summary(stats.summary.map { row(it.type, it.teamA, it.teamB) }.toPersistentList()),
                MatchStatsData.MatchStatsCategory.Attacking(stats.attacking.map { row(it.type, it.teamA, it.teamB) }.toPersistentList()),
                MatchStatsData.MatchStatsCategory.Passing(stats.passing.map { row(it.type, it.teamA, it.teamB) }.toPersistentList()),
                MatchStatsData.MatchStatsCategory.Duels(stats.duels.map { row(it.type, it.teamA, it.teamB) }.toPersistentList()),
                MatchStatsData.MatchStatsCategory.Defence(stats.defence.map { row(it.type, it.teamA, it.teamB) }.toPersistentList()),
                MatchStatsData.MatchStatsCategory.Discipline(stats.discipline.map { row(it.type, it.teamA, it.teamB) }.toPersistentList()),
                teamA,
                teamB,
                match.status == MatchStatus.Next,
            )
        )
    }

    private var listening: Job? = null

    /** Starts listening (PartialSportsDataStartListening): fetches the match, then refreshes it while started. */
    @Suppress("UNCHECKED_CAST")
    fun onStart() {
        if (listening?.isActive == true) return
        listening = viewModelScope.launch { PartialSportsDataStartListening(fetcher as MatchPageFetcher2<Any?, Any?, Any?>)(this) }
    }

    fun onStop() {
        listening?.cancel()
        refreshScheduler.stop()
    }

    override fun onCleared() = refreshScheduler.stop()

    /** Whether the followed matches' table holds this match. */
    val isFollowing: Flow<Boolean> = followApi.followedItems().map { items -> items.any { matchUuid.value == it.value } }

    /** The held view model's rule: shown once loaded, when neither team is followed, for an ended match only while followed. */
    val showFollowButton: StateFlow<Boolean> = combine(isFollowing, followManager.followed, match) { followed, followedItems, match ->
        if (match == null) return@combine false
        val isTeamFollowed = listOfNotNull(match.teamA?.teamFragment?.id, match.teamB?.teamFragment?.id).any { TeamUuid(it) in followedItems }
        val isEndedAndNotFollowed = match.status == MatchStatus.Last && !followed
        !isTeamFollowed && !isEndedAndNotFollowed
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Reads the follow status once and toggles it. */
    fun onFollowClick() {
        viewModelScope.launch(Dispatchers.IO) {
            if (isFollowing.first()) {
                followApi.unfollow(listOf(TeamId(matchUuid.value)))
            } else {
                // Follow is skipped entirely until page data has loaded.
                val match = match.value ?: return@launch
                followApi.follow(
                    AddFollowedMatchPayload(
                        uuid = TeamId(matchUuid.value),
                        startDate = IsoDate(match.startDate.toString()),
                        teamAUuid = match.teamA?.teamFragment?.id?.let(::TeamUuid),
                        teamAName = match.teamA?.teamFragment?.name,
                        teamBUuid = match.teamB?.teamFragment?.id?.let(::TeamUuid),
                        teamBName = match.teamB?.teamFragment?.name,
                    ),
                )
            }
        }
    }

    /** The followed match's notification levels (null while not followed). */
    val notificationItem: Flow<MatchNotificationItem?> = followApi.matchesFlow()
        .map { items -> items.firstOrNull { it.followedMatch.uuid.value == matchUuid.value } }

    /** Toggles the one level; a level missing from the match's map is left alone rather than added. */
    fun onNotificationClick(level: CompetitionLevel) {
        viewModelScope.launch(Dispatchers.IO) {
            val match = notificationItem.first() ?: return@launch
            val currentValue = match.levels[level] ?: return@launch
            followApi.updateLevels(FollowedMatchUuid(matchUuid.value), match.levels + (level to !currentValue))
        }
    }

    /** The sheet's "All notifications": all levels on turns them all off, else all on. */
    fun onNotificationsDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            val match = notificationItem.first() ?: return@launch
            val enableAll = !match.levels.values.all { it }
            followApi.updateLevels(FollowedMatchUuid(matchUuid.value), match.levels.mapValues { enableAll })
        }
    }

    private val selectedTab = MutableStateFlow<PageTabType?>(null)
    private val scrollTo = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** The tab the pager shows after a tab tap. */
    val scrollToTabEvents: Flow<Int> = scrollTo

    /** The shown tabs' rows. */
    val pagerContentState: Flow<ImmutableList<MatchPageTab>> = headerState.map { it.content?.tabs ?: persistentListOf() }

    val tabsEnabled: StateFlow<Boolean> = MutableStateFlow(true)

    /** Whether this match's poll takes no vote (only a live match's does; none is served). */
    val predictionState: StateFlow<Boolean> = match.map { it?.status != MatchStatus.Live }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    fun onTabClick(index: Int) {
        scrollTo.tryEmit(index)
    }

    /** The tab the pager settled on; tabs the loaded page does not have are ignored. */
    fun changeTab(type: PageTabType) {
        if (headerState.value.content?.tabs?.any { it.type == type } == true) selectedTab.value = type
    }

    /** A poll's vote: no poll row is drawn here (the predictor rows are in app/held), so none arrives. */
    fun onVote(matchUuid: MatchUuid, optionId: String) = Unit
}

/** The match page's state: its [header] and [content] once loaded. */
data class MatchHeaderState(
    val header: MatchHeader? = null,
    val content: MatchContent? = null,
    val isInterstitialDismissed: Boolean = false,
)

/** What the page draws below its header. */
data class MatchContent(
    val tabs: ImmutableList<MatchPageTab>,
    val bettingBanner: BettingBannerData?,
    val title: String,
    val pageType: PageType,
    val comments: PageItem.Comments?,
    val matchUuid: MatchUuid,
)

/** A served table as StandingsData: a row a team in the served order (no form, legend or update time), [highlighted] teams marked. */
internal fun RankingFragment.standingsData(live: Boolean, highlighted: List<String> = emptyList()) = StandingsData(
    live, null,
    rankings.map { r ->
        StandingsData.TableRow(
            isHighlighted = r.team.teamFragment.id in highlighted,
            legendKey = null,
            position = r.position,
            team = MatchHeader.team(r.team.teamFragment),
            score = StandingsData.FormResult.NoResult,
            points = StandingsData.Points(r.played, r.win, r.draw, r.lose, r.goalsDifference, r.points),
            forms = persistentListOf(),
        )
    }.toPersistentList(),
    name.orEmpty(),
)
