/*
 * Drives a date-based match list. sendMessage records the requested date, stops or restarts the
 * refresher and triggers a fetch. state combines refresh results, competitions, team and
 * competition follow data, a feedback widget and optional items into one SportsDataState. The
 * refreshing flag is shared by setActive, sendMessage and the live filter; while it is true,
 * successful results are narrowed to live matches. Each successful state also records whether any
 * match is unfinished, and sendMessage uses that to decide whether a date other than today keeps
 * refreshing.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope

class SdlMatchListBrowser(
    delegate: MatchListSources,
    scope: CoroutineScope,
    private val refresher: RefreshController,
    private val todayDateProvider: TodayDateProvider,
    private val logger: AnalyticsLogger,
) : ConversationSession {

    private fun log(message: String) = logger.log(tag = LogTag.SdlMatchListBrowser, message)

    /**
     * The date of the last request, null until sendMessage runs; the refresher is bound to it at
     * construction.
     */
    private val currentDate = ArrayUtils4<CalendarDate?>(null)
    /**
     * Feeds the live filter as its live flag and is also exposed as config.
     */
    private val refreshing = ArrayUtils4(false)

    init {
        refresher.bind(currentDate)
    }

    override val state = run {
        val filterLiveInput = CombinedFlowEmitter(
            refresher.refreshEvents(),
            refreshing,
            LiveMatchFilter::filterLiveMatches
        )

        val competitionsFlow = UuidMappingFlow(delegate.competitionRepository.observeCompetitions())
        val liveIdsFlow = ArrayUtils6.createWithState(
            delegate.followRepository,
            TeamType.Team,
            ToTeamUuidFunction
        )
        val followedCompetitionIdsFlow = FollowedUuidsFlow<Competition>(
            delegate.followRepository.snapshot(),
            TeamType.Competition,
            CompetitionUuidFunction
        )
        val feedbackWidgetFlow: Flow<FeedbackWidget?> = delegate.feedbackRepository.observeFeedbackWidget()

        val inputs = arrayOf(
            filterLiveInput,
            competitionsFlow,
            liveIdsFlow,
            followedCompetitionIdsFlow,
            feedbackWidgetFlow
        )

        // Shared in scope from the start; until the inputs emit, the value is
        // SportsDataState.Error, so a sendMessage before the first success is never a duplicate.
        CombinedFlowCollector(inputs, AddOptionalItemsFunction(delegate.optionalItemsSource)).run {
            onEach {

                // Any Live, Ongoing or Interrupted match in a success sets the flag, and a success
                // without one clears it.
                if (it is SportsDataState.Success) {
                    hadUnfinishedMatches = it.items
                        .asSequence()
                        .filterIsInstance<BettingOrAdItem.Match>()
                        .any { it.match is Match.Live || it.match is Match.Ongoing || it.match is Match.Interrupted}
                    log("result onEach hadUnfinishedMatches set to $hadUnfinishedMatches")
                }
            }.stateIn(
                scope,
                SharingMode.Eagerly,
                SportsDataState.Error
            )
        }
    }

    override suspend fun flushPending() {
        refresher.flushPending()
    }

    /**
     * Only acts while the requested date is today; for any other date, or before any request,
     * refreshing keeps its value.
     */
    override fun setActive(active: Boolean) {
        val currentDate = currentDate.value
        val todayCommonDate = todayDateProvider.get()
        log("todayCommonDateProvider returns: $todayCommonDate")
        if (currentDate == todayCommonDate) {
            refreshing.update { active }
        }
    }

    override val config = refreshing

    override suspend fun sendMessage(
        date: CalendarDate,
        params: RefreshParams,
        refresh: Boolean
    ) {

        log("fetchForDate for ${date}")
        // Computed before currentDate is updated, since afterwards the dates would always compare
        // equal.
        val isDuplicateCall =
            this@SdlMatchListBrowser.currentDate.value == date && state.value is SportsDataState.Success
        log("fetchForDate isDuplicateCall $isDuplicateCall")

        val oldDate = currentDate.value
        // Moving to another date drops the unfinished-match flag left by the old one; the first
        // request, with no previous date, keeps it.
        if (oldDate != null && date != oldDate) {
            log("fetchForDate hadUnfinishedMatches is set to false because previous date $oldDate is different than $date")
            hadUnfinishedMatches = false
        }

        currentDate.update { date }

        // The refresher is stopped on every request and restarted only when the date is today or
        // the flag still reports unfinished matches.
        stop()

        val todayDate = todayDateProvider.get()
        log("todayCommonDateProvider returns: $todayDate")
        val isToday = date == todayDate
        if (!isToday && !hadUnfinishedMatches){
            log("startRefreshingIfPossible not refreshing because hadUnfinishedMatches $hadUnfinishedMatches and isToday $isToday")
        }else {
            log("startRefreshingIfPossible starting refreshing process")
            refresher.start()
        }

        // The same date with a success already in state skips the fetch unless refresh is true.
        if (isDuplicateCall && !refresh) return

        // Turning refreshing off before the fetch keeps the new result from being narrowed to live
        // matches.
        refreshing.update { false }

        refresher.refresh(params)
    }

    private var hadUnfinishedMatches = false
    override fun stop() = refresher.stop()
    private object LiveMatchFilter {
        // Narrows a success to live matches when live is true, keeping each competition and round
        // header only if a live match follows it. For example Competition A, Round 1, a finished
        // match, Competition B, a live match gives Competition B and then the live match. Only
        // Match.Live is kept, other item types are dropped, and liveMatchCount is counted over the
        // unfiltered items.
        fun filterLiveMatches(
            input: SportsDataState,
            live: Boolean
        ): SportsDataState {
            if (input is SportsDataState.Success && live) {
                return input.copy(
                    items = buildList<BettingOrAdItem> {
                        // Headers are held back until a live match below them is found.
                        var pendingCompetition: BettingOrAdItem.Competition? = null
                        var pendingRound: BettingOrAdItem.Round? = null
                        for (item in input.items) {
                            when (item) {
                                is BettingOrAdItem.Competition -> {
                                    pendingCompetition = item
                                    // A new competition discards a round left over from the
                                    // previous one.
                                    pendingRound = null
                                }
                                is BettingOrAdItem.Round -> pendingRound = item
                                is BettingOrAdItem.Match -> {
                                    if (item.match is Match.Live) {
                                        pendingCompetition?.let {
                                            add(it)
                                            pendingCompetition = null
                                        }
                                        pendingRound?.let {
                                            add(it)
                                            pendingRound = null
                                        }
                                        add(item)
                                    }
                                }
                                else -> Unit
                            }
                        }
                    },
                    liveMatchCount = LiveMatchCounter.count(input.items)
                )
            }
            // Non-success inputs, and any input while live is false, pass through unchanged.
            return input
        }
    }
}
