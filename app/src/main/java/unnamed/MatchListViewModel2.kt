/*
 * Drives a match list screen: it keeps the selected date, folds the controller's load events into
 * a list state and derives a toggle button state from that list state, the live-only flag, button
 * availability and a loading flag. Loading starts in initialize, which is normally reached through
 * onShown. initialize loads the first range, schedules a day-rollover check and then reloads
 * whenever uiState changes. The initialized and hasLoaded flags are shared by onShown, initialize
 * and stopRefreshing and decide whether a show initializes or reloads.
 */
package unnamed

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.MatchListLoadState as LoadState
import kotlinx.coroutines.CoroutineScope
import androidx.annotation.Keep

class MatchListViewModel2(
    val scopeProvider: CoroutineDispatchers,
    val viewModelScope: CoroutineScope,
    val matchListController: ConversationSession,
    val dataSource: PageStateHolder,
    val stateProvider: DateProvider,
    val followUseCase: ActionListener,
    val refreshTimer: RefreshScheduler,
    val configHolder: UrlConfig,
    val linkOpener: ServiceHolder5,
    val analyticsLogger: AnalyticsTracker6,
    val authChecker: FeatureFlagGate,
    eventsSource: MatchListEventsSource,
) : ViewModelBase() {

    /**
     * Set inside initialize only after the feature-flag check passes, and also by stopRefreshing,
     * so later onShown calls reload instead of initializing.
     */
    var initialized = false
    var hasLoaded = false

    val uiState = MutableStateFlow(stateProvider.get())
    val loading = MutableStateFlow(true)

    /**
     * runningFold emits the Loading seed first and then one state per event; Eagerly starts
     * collecting at construction. For example, Loaded with liveCount 3 followed by Refreshing
     * gives Success(items, 3, false) and then Success(items, 3, true).
     */
    val matchListState: StateFlow<LoadState> =
        matchListController.loadEvents()
            .runningFold<LoadEvent, LoadState>(LoadState.Loading) { state, event ->
                when (event) {
                    LoadEvent.Error -> LoadState.Error
                    LoadEvent.Empty -> LoadState.Empty
                    LoadEvent.Loading -> LoadState.Loading
                    is LoadEvent.Loaded -> LoadState.Success(event.items.toImmutableList(), event.liveCount, false)
                    LoadEvent.Refreshing -> {
                        // Keep the previous content while a refresh is running
                        val previous = state as? LoadState.Success
                        // If the previous state was not Success, the refresh shows an empty list
                        // with count 0.
                        LoadState.Success(previous?.items ?: persistentListOf(), previous?.liveCount ?: 0, true)
                    }
                }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, LoadState.Loading)

    /**
     * Error, Empty and Loading count as zero live matches. For example, with the button available,
     * loading true, live-only off and Success with liveCount 2, the result is NotLiveWithCount(2).
     * With live-only off and liveCount 0, the result is NoCountState.
     */
    val matchButtonState: StateFlow<GetButtonState> =
        combine(
            matchListState,
            matchListController.liveOnly(),
            dataSource.isButtonAvailable().stateIn(viewModelScope, SharingStarted.Eagerly, true),
            loading,
        ) { listState, liveOnly, available, isLoading ->
            val liveCount = when (listState) {
                is LoadState.Error, LoadState.Empty, LoadState.Loading -> 0
                is LoadState.Success -> listState.liveCount
            }
            if (available && isLoading) {
                if (liveOnly) {
                    GetButtonState.LiveWithCount(liveCount)
                } else if (liveCount > 0) {
                    GetButtonState.NotLiveWithCount(liveCount)
                } else {
                    GetButtonState.NoCountState
                }
            } else {
                GetButtonState.UnknownState
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            when {
                // The initial value depends only on the current live-only flag, because no list
                // state exists yet.
                matchListController.liveOnly().value == true -> GetButtonState.LiveWithCount(0)
                else -> GetButtonState.NoCountState
            },
        )
    val pagingData = dataSource.dateItems()
    val events = eventsSource.events

    /**
     * The data source is updated before uiState, and the uiState change then triggers a reload
     * through the collector in initialize.
     */
    override fun selectDate(date: CalendarDate) {
        dataSource.setSelectedDate(date, false)
        uiState.update { date }
    }

    override fun selectDateItem(item: DateItem) {
        selectDate(item.date)
    }

    override fun follow(match: Match) {
        // The label joins the uuid and both team names; a missing team is rendered as the text
        // null.
        analyticsLogger.trackFollow(AnalyticsTracker6.Type.Match, "${match.uuid} ${match.homeTeam?.name} ${match.awayTeam?.name}", AnalyticsTracker6.Category.MatchList)
        viewModelScope.launch {
            followUseCase.follow(match.toFollowItem())
        }
    }

    override fun forceRefresh() {
        viewModelScope.launch(scopeProvider.background()) {
            matchListController.forceRefresh()
        }
    }

    override fun stateModel(): ModelState.Ui {
        return ModelState.Ui(
            stateText = configHolder.strings.stateText,
            actionButtonText = configHolder.strings.actionButtonText,
        )
    }

    override fun events() = events

    override fun matchButtonState(): StateFlow<GetButtonState> = matchButtonState

    override fun matchListState(): StateFlow<LoadState> = matchListState

    override fun dateItems() = pagingData

    override fun initialize(range: DateRange) {
        if (initialized)
            return
        viewModelScope.launch {
            if (authChecker.isBlocked(FeatureFlag.MatchList)) {
                return@launch
            }

            initialized = true
            // This variable is captured and updated by the timer callback, so selectDate runs once
            // per change of day and not on every tick.
            var currentDate = stateProvider.get()
            // Any earlier schedule is stopped before a new one is set up.
            refreshTimer.stop()
            refreshTimer.schedule({
                // Switch to the new day once the date has changed
                val today = stateProvider.get()
                if (today != currentDate) {
                    currentDate = today
                    selectDate(today)
                }
            }, 60)
            // The first load uses the caller's range. drop(1) skips the date that was just loaded,
            // and collectLatest cancels an unfinished load when a newer date arrives.
            matchListController.load(uiState.value, range, false)
            uiState.drop(1).collectLatest { selectedDate ->
                matchListController.load(selectedDate, DateRange.DayWithAdjacentDays, false)
            }
        }
    }

    override fun matchButtonClicked() {
        viewModelScope.launch {
            // LiveWithCount turns live-only off and NotLiveWithCount turns it on. UnknownState
            // turns it off and jumps to today's date, and NoCountState does nothing.
            when (matchButtonState.value) {
                is GetButtonState.LiveWithCount -> matchListController.setLiveOnly(false)
                is GetButtonState.NotLiveWithCount -> matchListController.setLiveOnly(true)
                GetButtonState.UnknownState -> {
                    matchListController.setLiveOnly(false)
                    selectDate(stateProvider.get())
                }
                is GetButtonState.NoCountState -> {
                }
            }
        }
    }

    override fun openMatchesScreen() {
        Navigation.navigate(linkOpener.navigator, Route.MatchesRoute.MATCHES.path)
    }

    override fun reload(resume: Boolean) {
        viewModelScope.launch(scopeProvider.background()) {
            matchListController.load(uiState.value, DateRange.DayWithAdjacentDays, resume)
        }
    }

    override fun onShown() {
        // On the first show this initializes. On later shows it reloads, passing resume as true
        // only while hasLoaded is still false, for example after stopRefreshing set initialized
        // before any show.
        if (!initialized) {
            initialize(DateRange.DayWithAdjacentDays)
        } else {
            reload(!hasLoaded)
        }
        hasLoaded = true
    }

    override fun setLoading(value: Boolean) {
        loading.value = value
    }

    override fun stopRefreshing() {
        matchListController.stop()
        // Marking the view model initialized makes the next onShown reload instead of running
        // initialize.
        initialized = true
    }

    /**
     * Suspends until the first Success state and stops refreshing only if the screen has not been
     * shown yet.
     */
    override suspend fun stopRefreshingAfterFirstSuccess() {
        matchListState.first { it is LoadState.Success }
        if (hasLoaded)
            return
        stopRefreshing()
    }

    override fun unfollow(match: Match) {
        analyticsLogger.trackUnfollow(AnalyticsTracker6.Type.Match, "${match.uuid} ${match.homeTeam?.name} ${match.awayTeam?.name}", AnalyticsTracker6.Category.MatchList)
        viewModelScope.launch {
            followUseCase.unfollow(listOf(FollowedMatchId(match.uuid.value)))
        }
    }
}
