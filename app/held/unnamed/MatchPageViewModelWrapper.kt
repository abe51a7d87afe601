/*
 * Adapts a MatchPageViewModel to the BaseViewModel3 interface. Each flow getter returns a delegate
 * property captured once at construction, and each action forwards to exactly one delegate method.
 * Only changeTab, initialize and onStop log to the DebugLogger under LogTag.MatchPageViewModel,
 * and they log before forwarding.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

/**
 * Wraps a [MatchPageViewModel], logging tab changes, initialization and stop before forwarding them to it.
 */
class MatchPageViewModelWrapper(
    private val delegate: MatchPageViewModel,
    private val analytics: DebugLogger
) : BaseViewModel3() {

    /**
     * These are read once, when the wrapper is built. The getters below hand back these stored
     * references and do not read the delegate again.
     */
    private val matchDetails = delegate.loader
    private val tabsFlow = delegate.viewState
    private val stateFlow = delegate.votingBlockedFlow
    private val headerState = delegate.selectedTabIndexFlow
    private val loadingState = delegate.followStatusFlow
    private val refreshState = delegate.followableFlow
    private val navigationEvents = delegate.matchesFlow
    private val errorFlow = delegate.followedFlow
    private val pageState = delegate.fallbackFlow

    override fun getTabsFlow(): ReadOnlyState<MatchPageViewState> = tabsFlow
    override fun getErrorFlow(): FlowDelegate2 = errorFlow
    override fun getRefreshState(): FlowDelegate2 = refreshState
    override fun getStateFlow(): FlowDelegate2 = stateFlow
    override fun getPageState(): CombinedFlowEmitter = pageState

    override fun getLoadingState(): Flow<Boolean> = loadingState
    override fun getMatchDetails() = matchDetails
    override fun getNavigationEvents() = navigationEvents
    override fun getHeaderState() = headerState

    override fun changeTab(selectedTab: PageTabType) {
        analytics.log(LogTag.MatchPageViewModel, "changeTab to $selectedTab")
        delegate.changeTab(selectedTab)
    }

    override fun onEvent(event: CompetitionLevel) {
        delegate.onNotificationLevelClick(event)
    }

    override fun onMatchSelected(match: MatchUuid, homeOrAway: String) {
        delegate.onVoteClick(match, homeOrAway)
    }

    /**
     * Forwards to the delegate's onAllNotificationLevelsClick without logging. onEvent,
     * onMatchSelected and onPause likewise make one unlogged delegate call each.
     */
    override fun onResume() {
        delegate.onAllNotificationLevelsClick()
    }

    override fun onPause() {
        delegate.onFollowClick()
    }

    override fun initialize() {
        analytics.log(LogTag.MatchPageViewModel, "initialize")
        delegate.initialize()
    }

    /**
     * Logs "stop" and then calls the delegate's onRetryClick.
     */
    override fun onStop() {
        analytics.log(LogTag.MatchPageViewModel, "stop")
        delegate.onRetryClick()
    }
}
