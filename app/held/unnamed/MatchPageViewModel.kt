/*
 * Turns the match fetcher's page state and the user's local vote into a MatchPageViewState, then
 * derives tab selection, follow, notification and voting flags from it. viewState combines
 * matchStore.state with votedSide, and fallback, selectedTabIndex, followable and votingBlocked
 * all read from viewState. initialize must be called to start tab-view logging and the partial
 * page fetch. Click handlers launch coroutines that read the current follow or notification state
 * once with first() and write back through followApi, notificationRepository or voteRepository.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlin.time.Duration.Companion.seconds

class MatchPageViewModel(
    private val matchUuid: MatchUuid,
    private val initialState: MatchEvent?,
    private val matchStore: MatchPageFetcher,
    private val followApi: ActionListener,
    private val notificationRepository: NotificationRepository,
    private val matchPageMapper: MatchPageMapper,
    private val dispatchers: CoroutineDispatchers,
    private val voteRepository: VoteRepository,
    private val analytics: Analytics,
    override val loader: PageLoader,
    initialTab: PageTabType?,
    followedEntitiesSource: FollowedEntitiesRepository,
    pageExtrasSource: PageExtrasSource,
) : BaseMatchPageViewModel() {

    init {
        // Init blocks and property initializers run in declaration order, so the loader starts
        // before any of the flows below are built.
        loader.start()
    }

    /**
     * Null until onVoteClick accepts a vote; nothing in this class resets it, so once set it stays
     * set for the view model's lifetime.
     */
    private val votedSide: MutableStateFlow<VoteSide?> = MutableStateFlow(null)

    /**
     * Upstream collection stops 30 seconds after the last subscriber leaves, and the state starts
     * as Loading(initialState).
     */
    override val viewState: StateFlow<MatchPageViewState> = combine(matchStore.state, votedSide) { pageState, vote ->
        when (pageState) {
            // Each non-success state carries initialState, so the event passed in can be shown
            // before data arrives.
            PageState.Empty -> MatchPageViewState.Empty(initialState)
            PageState.Loading -> MatchPageViewState.Loading(initialState)
            PageState.Error -> MatchPageViewState.Error(initialState)
            is PageState.Success -> {
                // The mapper runs again on every emission of either source, including a vote
                // change alone.
                val success = matchPageMapper.map(pageState.data)
                if (vote == null) {
                    success
                } else {
                    // Mark the user's vote on every poll item
                    success.copy(
                        items = persistentListOf<MatchPageTab>().mutate { tabs ->
                            for (tab in success.items) {
                                // Poll items are replaced by a copy with the vote applied and
                                // other items are kept, so a tab with [Poll, Stats] and vote A
                                // becomes [Poll(withVote(A)), Stats].
                                val tabItems = persistentListOf<TabItem>().mutate { items ->
                                    for (item in tab.items) {
                                        items.add(if (item is TabItem.Poll) TabItem.Poll(item.poll.withVote(vote)) else item)
                                    }
                                }
                                // Tab type and tracking are carried over unchanged.
                                tabs.add(MatchPageTab(tab.type, tabItems, tab.tracking))
                            }
                        },
                    )
                }
            }
        }
    }.stateIn(
        viewModelScope + dispatchers.io,
        SharingStarted.WhileSubscribed(30.seconds),
        MatchPageViewState.Loading(initialState),
    )

    /**
     * True only for a Success state with hasFallback; Eagerly keeps it, and so viewState,
     * collected from creation.
     */
    public override val fallback: StateFlow<Boolean> = viewState
        .map { (it as? MatchPageViewState.Success)?.hasFallback == true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val selectedTab: MutableStateFlow<PageTabType?> = MutableStateFlow(initialTab)

    /**
     * Emits only once a Success exists, and uses index 0 when nothing is selected or no tab
     * matches; with selection Lineups and tabs [Summary, ProbableLineups], isSameTab gives 1.
     */
    override val selectedTabIndex: Flow<Int> = combine(
        selectedTab,
        viewState.filterIsInstance<MatchPageViewState.Success>(),
    ) { selected, state ->
        state.items.indexOfFirst { tab -> isSameTab(tab.type, selected) }.takeIf { it != -1 } ?: 0
    }

    /**
     * True when any followed item's id value equals this match's uuid value.
     */
    public override val followStatus: Flow<Boolean> = followApi.followedItems()
        .map { items -> items.any { matchUuid.value == it.id.value } }

    /**
     * Followed item ids, followed team uuids and the view state are combined through
     * checkIfIsFollowable.
     */
    public override val followable: StateFlow<Boolean> = combine(
        followApi.followedItems().map { items ->
            persistentListOf<FollowId>().mutate { ids ->
                for (item in items) {
                    ids.add(item.id)
                }
            }
        },
        FollowedIdsFlow(followedEntitiesSource.followedEntities(), FollowableType.Team, ::toTeamUuid),
        viewState,
        ::checkIfIsFollowable,
    ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Null when this match is not among the followed matches.
     */
    public override val followedMatch: Flow<FollowedMatch?> = notificationRepository.followedMatches()
        .map { items -> items.firstOrNull { it.entity.id.value == matchUuid.value } }

    /**
     * Blocked once the repository reports a vote, or whenever the event is not Live, which
     * includes a null event; starts as false.
     */
    public override val votingBlocked: StateFlow<Boolean> = combine(
        voteRepository.hasVoted(matchUuid),
        viewState,
    ) { hasVoted, state ->
        hasVoted || state.event !is MatchEvent.Live
    }.stateIn(viewModelScope + dispatchers.io, SharingStarted.WhileSubscribed(30.seconds), false)

    override val extras = pageExtrasSource.extras

    override fun initialize() {
        viewModelScope.launch {
            // Logs the tab at the selected index whenever a tracked one is shown;
            // distinctUntilChanged logs consecutive equal tabs once.
            combine(viewState.filterIsInstance<MatchPageViewState.Success>(), selectedTabIndex) { state, index ->
                state.items.getOrNull(index)
            }
                .filterNotNull()
                .filter { tab -> tab.tracking != null }
                .distinctUntilChanged()
                .collect(::logTab)
        }
        viewModelScope.launch(dispatchers.io) {
            matchStore.fetchPartialPage()
        }
    }

    /**
     * Pull-to-refresh and retry both trigger the same store refresh.
     */
    public override fun onRefresh() {
        matchStore.refresh()
    }

    public override fun onRetryClick() {
        matchStore.refresh()
    }

    public override fun onFollowClick() {
        viewModelScope.launch(dispatchers.io) {
            // The current follow state is read once to choose between follow and unfollow.
            val isFollowed = followStatus.first()
            if (isFollowed) {
                unfollowMatch(matchUuid)
            } else {
                followMatch(matchUuid)
            }
        }
    }

    public override fun onAllNotificationLevelsClick() {
        viewModelScope.launch(dispatchers.io) {
            val followId = FollowId(matchUuid.value)
            // Nothing changes when this match is not among the followed matches.
            val match = followedMatch.first() ?: return@launch
            // Turn everything off when all levels are on, otherwise turn everything on
            val enableAll = match.areAllEnabled().not()
            // Every level gets the same value, e.g. with areAllEnabled false every entry in levels
            // becomes true.
            notificationRepository.setLevels(
                id = followId,
                levels = match.levels.mapValues { enableAll },
            )
        }
    }

    public override fun onNotificationLevelClick(level: NotificationLevel) {
        viewModelScope.launch(dispatchers.io) {
            val followId = FollowId(matchUuid.value)
            val match = followedMatch.first() ?: return@launch
            // A level missing from the map is left alone rather than added.
            val currentValue = match.levels[level] ?: return@launch
            val levels = match.levels.toMutableMap()
            levels[level] = !currentValue
            notificationRepository.setLevels(
                id = followId,
                levels = levels,
            )
        }
    }

    public override fun onVoteClick(matchUuid: MatchUuid, optionId: String) {
        if (votedSide.value != null) return // prevent second vote
        // The poll comes from the first tab holding a Poll item; without a Success state or a poll
        // the click is ignored.
        val poll = (viewState.value as? MatchPageViewState.Success)
            ?.items
            ?.firstNotNullOfOrNull { tab -> tab.items.filterIsInstance<TabItem.Poll>().firstOrNull() }
            ?.poll
            ?: return
        // Only the home, draw or away option ids are accepted; any other id returns before a vote
        // is recorded.
        val side = when (optionId) {
            poll.home.id -> VoteSide.A
            poll.draw.id -> VoteSide.Draw
            poll.away.id -> VoteSide.B
            else -> return
        }
        // Set before the request so the UI marks the vote at once and later clicks hit the guard
        // above.
        votedSide.value = side
        // Runs in a new scope on the io dispatcher, not viewModelScope, and sends the
        // constructor's matchUuid rather than the parameter.
        CoroutineScope(dispatchers.io).launch {
            voteRepository.vote(this@MatchPageViewModel.matchUuid, optionId, side)
        }
    }

    public override fun changeTab(tabId: PageTabType) {
        val state = viewState.value
        if (state is MatchPageViewState.Success) {
            // Tab changes are ignored until a Success state exists and only for tabs present in
            // it, with the two lineup types matching each other.
            if (state.items.none { isSameTab(it.type, tabId) }) return
            viewModelScope.launch {
                selectedTab.value = tabId
            }
        }
    }

    private fun isSameTab(tabType: PageTabType, selected: PageTabType?): Boolean =
        when (tabType) {
            // Lineups and probable lineups share one tab
            PageTabType.ProbableLineups, PageTabType.Lineups -> {
                selected == PageTabType.ProbableLineups || selected == PageTabType.Lineups
            }
            else -> tabType == selected
        }

    private fun logTab(tab: MatchPageTab) {
        val tracking = tab.tracking ?: return
        analytics.logTabView(tracking)
    }

    /**
     * Followable only when loaded, neither team is followed, and the match is not an ended one
     * missing from the followed ids; an ended match already followed stays followable.
     */
    private fun checkIfIsFollowable(
        followedMatches: List<FollowId>,
        followedTeams: List<TeamUuid>,
        state: MatchPageViewState,
    ): Boolean {
        val homeTeam = state.event?.homeTeam
        val awayTeam = state.event?.awayTeam
        val isTeamFollowed = followedTeams.contains(homeTeam?.uuid) || followedTeams.contains(awayTeam?.uuid)
        val isEndedAndNotFollowed = state.event is MatchEvent.Ended && !containsMatch(followedMatches, matchUuid)
        val isNotLoaded = state !is MatchPageViewState.Success
        return !isTeamFollowed && !isEndedAndNotFollowed && !isNotLoaded
    }

    private suspend fun followMatch(matchUuid: MatchUuid) {
        // Without loaded page data the follow request is not sent.
        val state = currentMatch() ?: return
        followApi.follow(
            payload = ActionPayload(
                uuid = FollowId(matchUuid.value),
                startDate = state.startDate,
                teamAUuid = state.homeTeam?.uuid,
                teamAName = state.homeTeam?.name,
                teamBUuid = state.awayTeam?.uuid,
                teamBName = state.awayTeam?.name,
            ),
        )
        analytics.logMatchFollow(state)
    }

    private suspend fun unfollowMatch(matchUuid: MatchUuid) {
        // The unfollow is sent even without loaded data; only the analytics event needs the match
        // info.
        followApi.unfollow(listOf(FollowId(matchUuid.value)))
        val state = currentMatch() ?: return
        analytics.logMatchUnfollow(state)
    }

    private fun currentMatch(): MatchInfo? {
        // Reads the store's latest value directly, bypassing viewState and its vote mapping.
        val state: PageState<MatchInfo> = matchStore.state.value
        return (state as? PageState.Success)?.data
    }
}
