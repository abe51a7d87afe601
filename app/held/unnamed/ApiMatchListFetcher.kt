/*
 * Keeps the match list for one bound date as a state flow. It loads the list from a remote source,
 * refreshes it when settings change and on a schedule, and overlays live socket events onto
 * successful results. bindDate must run before fetchInitialData, forceRefresh or start, because it
 * sets the lateinit date flow and starts the collectors that feed forceRefresh and the event set.
 * fetchedResult combines the stored feed with the accumulated events, so each emission reapplies
 * every event still held to the stored items. start schedules work that either syncs scores or
 * does a full refresh, and stop cancels that work and stops the socket.
 */
package unnamed

import com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model.SocketEvent
import com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model.SocketEventIds
import com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model.SocketMatchStatus
import com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model.SocketPeriodData
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.plus
import kotlin.time.Duration.Companion.seconds

class ApiMatchListFetcher(
    private val scope: ApplicationScope,
    private val remoteSource: GetMatchListForDate,
    private val connection: SocketHandler,
    private val settings: RefreshMatchesSource,
    private val pollingGate: PollingGate,
    private val mapper: MatchEventMapper,
    private val syncPolicy: RefreshScoreMapper,
    private val retryPolicy: RefreshScheduler,
    private val clock: TimeProvider,
    private val refreshState: RefreshState,
    private val dispatchers: CoroutineDispatchers,
    private val configStore: Api,
    private val loadingState: LoadingState,
    private val foregroundState: SectionModel,
    private val today: TodayProvider,
    private val analytics: MatchListLogger,
) : MatchListFetcher {

    /**
     * Set only by bindDate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var date: StateFlow<CalendarDate?>
    private var job: Job? = null
    private val staleThresholdSeconds = configStore.matchListRefreshInterval.refreshIntervalSeconds
    private val refreshIntervalSeconds = configStore.matchListRefreshInterval.fullFetchIntervalSeconds
    /**
     * Socket events collect here until the next fetchInitialData clears them, and being a set,
     * equal events are kept once.
     */
    private val loadingFlow = MutableStateFlow<Set<SocketEvent>>(emptySet())

    private val stateFlow = MutableStateFlow(FeedWrapper(
        state = SportsDataState.Loading,
        timestamp = TimestampMilliseconds(0),
    ))

    /**
     * The -1 start value means no full refresh has happened yet, so when the clock reads above the
     * interval in milliseconds, the first scheduled tick takes the forceRefresh branch.
     */
    private var lastRefreshMillis: Long = -1

    /**
     * Emits whenever either the stored feed or the event set changes, recomputing the overlay each
     * time.
     */
    override val fetchedResult: Flow<SportsDataState> = combine(stateFlow, loadingFlow) { feed, loading ->
        feed.withSocketEvents(loading)
    }

    /**
     * Each call launches two new collectors on the application scope, and collectors from earlier
     * calls keep running.
     */
    override fun bindDate(date: MutableStateFlow<CalendarDate?>) {
        this.date = date
        scope.launch(dispatchers.io()) {
            settings.observe().collect { forceRefresh() }
        }
        scope.launch(dispatchers.io()) {
            connection.events().collect { event -> loadingFlow.update { it + event } }
        }
    }

    override suspend fun fetchInitialData(mode: FetchMode) {
        withContext(dispatchers.io()) {
            // With no selected date nothing happens and the stored state is untouched.
            val selectedDate = date.value ?: return@withContext

            // The zero timestamp makes the stale check in start treat this state as loading.
            stateFlow.update { FeedWrapper(SportsDataState.Loading, TimestampMilliseconds(0)) }
            refreshState.markRequestStarted()
            val fetchedResult: FeedWrapper = remoteSource.execute(selectedDate, false)
            refreshState.onStatus(fetchedResult.state.toRefreshStatus())
            stateFlow.update { fetchedResult }
            // Clearing the events stops events received for the previous data from being applied
            // to the new list.
            loadingFlow.emit(emptySet())

            val fetchAdjacentDays = mode == FetchMode.DayWithAdjacentDays
            val adjacentDaysEnabled = configStore.adjacentDaysEnabled
            val wasLoading = loadingState.isLoading()
            val isForeground = foregroundState.state.value == SectionState.Foreground
            // This reads the flow again, so it can differ from selectedDate if the date changed
            // during the fetch.
            val isToday = date.value == today.get()

            // Adjacent days are skipped only when all three conditions hold
            val shouldFetchAdjacentDays =
                fetchAdjacentDays && adjacentDaysEnabled && !(wasLoading && isForeground && isToday)

            // The flag is cleared only after its earlier value was read into wasLoading.
            loadingState.setLoading(false)
            analytics.log()
            if (shouldFetchAdjacentDays) {
                // Both neighbour fetches run at once in this context, and their results are
                // discarded. awaitAll makes the function return only after both finish and
                // rethrows a failure. For the first of a month, offset -1 rolls over to the last
                // day of the previous month.
                val deferredTasks = listOf(-1, 1).map { dayOffset ->
                    async {
                        val neighbourDate = selectedDate.toLocalDate().plus(DatePeriod(days = dayOffset))
                        remoteSource.execute(
                            CalendarDate(neighbourDate.year, neighbourDate.monthNumber, neighbourDate.dayOfMonth),
                            false,
                        )
                    }
                }
                deferredTasks.awaitAll()
            }
        }
    }

    /**
     * Only Success states change; Loading, Refreshing and other states pass through with the
     * events ignored.
     */
    private fun FeedWrapper.withSocketEvents(loading: Set<SocketEvent>): SportsDataState {
        val currentState = state

        return when (currentState) {
            is SportsDataState.Success -> {
                // groupBy keeps the sorted order, so each match's events are folded in comparator
                // order.
                val events = loading.toList()
                    .sortedWith(SocketEventComparator())
                    .groupBy { SocketEventIds.getEventId(it) }
                val updatedItems = currentState.items.map { item ->
                    if (item !is BettingOrAdItem.Match) return@map item
                    // The fold starts from the unchanged item, and matches with no events are
                    // returned as they are. Goal and goal-cancelled events both go through
                    // applyGoal.
                    events[item.match.uuid.value]?.fold(item) { match, event ->
                        when (event) {
                            is SocketEvent.MatchGoal -> mapper.applyGoal(match, event.data)
                            is SocketEvent.MatchGoalCancelled -> mapper.applyGoal(match, event.data)
                            is SocketEvent.MatchPeriod -> match.applyPeriod(event.data)
                        }
                    } ?: item
                }
                currentState.copy(items = updatedItems)
            }
            else -> {
                currentState
            }
        }
    }

    private fun BettingOrAdItem.Match.applyPeriod(data: SocketPeriodData): BettingOrAdItem.Match {
        val existingMatch = match
        // Matches that are not Scored give a null score, so LIVE and RESULT fall back to
        // mapper.scoreOf(null).
        val existingScore = (existingMatch as? Match.Scored)?.score
        val currentScore = existingScore?.current
        val period = data.period

        val updatedMatch = when {
            data.status == SocketMatchStatus.SUSPENDED -> Match.Suspended(existingMatch.common)

            data.status == SocketMatchStatus.POSTPONED -> {
                val updatedCommon = existingMatch.common.copy(
                    date = MatchDateTime(""),
                )
                Match.Postponed(updatedCommon)
            }

            data.status == SocketMatchStatus.CANCELLED -> Match.Cancelled(existingMatch.common)

            // A LIVE status without period data matches no branch and leaves the match unchanged.
            data.status == SocketMatchStatus.LIVE && period != null -> {
                Match.Live(
                    existingMatch.common,
                    liveMatchTime(
                        with(MatchPeriodMapper) { period.type.toPeriodType() },
                        period.minute,
                        period.extra,
                        currentScore?.teamA,
                        currentScore?.teamB,
                    ),
                    mapper.scoreOf(existingScore),
                )
            }

            // An existing current score wins and is kept as the result. Otherwise extra period
            // data selects Extra, and anything else becomes Finished.
            data.status == SocketMatchStatus.RESULT -> {
                when {
                    currentScore != null ->
                        Match.Result(existingMatch.common, existingScore)

                    period?.extra != null ->
                        Match.Extra(existingMatch.common, mapper.scoreOf(existingScore))

                    else ->
                        Match.Finished(existingMatch.common, mapper.scoreOf(existingScore))
                }
            }

            else -> existingMatch
        }

        return copy(match = updatedMatch)
    }

    /**
     * maxBy throws NoSuchElementException when the list holds no Match items.
     */
    fun latestMatchDate(items: List<BettingOrAdItem>): MatchDateTime =
        items.filterIsInstance<BettingOrAdItem.Match>().maxBy { it.match.date.value }.match.date

    override suspend fun forceRefresh() {
        withContext(dispatchers.io()) {
            val selectedDate = date.value ?: return@withContext
            // The pre-refresh state is captured so that a failed request can restore it.
            val previous = stateFlow.value

            // Only a Success state is turned into Refreshing, keeping its timestamp. Loading and
            // other states stay as they were.
            stateFlow.update {
                if (previous.state is SportsDataState.Success) {
                    FeedWrapper(SportsDataState.Refreshing, it.timestamp)
                } else {
                    it
                }
            }
            refreshState.onStatus(SportsDataState.Refreshing.toRefreshStatus())
            refreshState.markRequestStarted()

            val response: FeedWrapper = remoteSource.execute(selectedDate, true)
            refreshState.onStatus(response.state.toRefreshStatus())

            // A non-success response restores the captured state, so a failed refresh keeps the
            // old list instead of staying Refreshing.
            stateFlow.update {
                if (response.state !is SportsDataState.Success) {
                    previous
                } else {
                    response
                }
            }
        }
    }

    private suspend fun connectSocket() {
        // Waits at most five seconds for the connection, and only after a successful start; a
        // timeout is ignored.
        if (connection.startSocket() != SocketHandler.Result.Success) return
        withTimeoutOrNull(5.seconds) {
            connection.awaitConnected()
        }
    }

    override fun start() {
        // Keeps the periodic refresh scheduled until the job is cancelled
        job = scope.launch {
            // The continuation is never resumed, so the coroutine stays suspended and cancelling
            // the job runs retryPolicy.cancel.
            suspendCancellableCoroutine<Unit> { continuation ->
                continuation.invokeOnCancellation { retryPolicy.cancel() }
                retryPolicy.schedule {
                    val now = clock.now().value
                    // With a 60-second interval the limit is 60000 ms: a last full refresh 30000
                    // ms ago only syncs scores, while 70000 ms ago forces a refresh. The time is
                    // recorded after forceRefresh returns, using the value read before it.
                    if (now - lastRefreshMillis < refreshIntervalSeconds * MILLIS_PER_SECOND) {
                        withContext(dispatchers.io()) {
                            syncPolicy.sync()
                        }
                    } else {
                        forceRefresh()
                        lastRefreshMillis = now
                    }
                }
            }
        }
        scope.launch {
            val lastProcessed = stateFlow.value
            val isLoading = lastProcessed.state == SportsDataState.Loading
            val now = clock.now()
            // With a 30-second threshold, data is fresh when its timestamp is later than now minus
            // 30000 ms. The zero timestamp of the loading state is never fresh.
            val isFresh = lastProcessed.timestamp.value > now.value - staleThresholdSeconds * MILLIS_PER_SECOND
            // Stale data in any state other than Loading skips the socket connection.
            if (isLoading || isFresh) {
                connectSocket()
            }
        }
    }

    override fun stop() {
        // Only the scheduling job is cancelled here. The connect coroutine from start and the
        // collectors from bindDate are not tracked by it.
        job?.cancel()
        connection.stop()
    }

    companion object {
        private const val MILLIS_PER_SECOND = 1000
    }
}
