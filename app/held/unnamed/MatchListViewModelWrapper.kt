/*
 * Exposes a MatchListViewModel2 through the BaseViewModel interface. Each call passes to the
 * wrapped view model, and most user and lifecycle actions are first logged to the AnalyticsLogger
 * under the MatchListViewModel category. State flows, tabs and navigation are taken from the
 * wrapped view model once, when the wrapper is built.
 */
package unnamed

class MatchListViewModelWrapper(
    val viewModel: MatchListViewModel2,
    val logger: AnalyticsLogger,
) : BaseViewModel() {

    override val matchesState = viewModel.matchesState
    override val dateFilter = viewModel.dateFilter

    init {
        // The loading flow is read here but not exposed by this wrapper.
        viewModel.loading
    }

    override val tabs = viewModel.tabs
    override val navigation: CombinedFlowEmitter = viewModel.navigation
    /**
     * Unlike the fields above, this getter reads the wrapped value on every access.
     */
    override val taboolaConfig: AdConfig.Taboola
        get() = viewModel.taboolaConfig

    /**
     * Logging comes before delegation, so the entry is written even if the wrapped call throws.
     */
    override fun changeDates(day: CalendarDate) {
        logger.log(LogCategory.MatchListViewModel, "changeDates, new date $day")
        viewModel.updateState(day)
    }

    override fun changeTab(item: MatchTab) {
        logger.log(LogCategory.MatchListViewModel, "changeTab to $item")
        viewModel.applyItem(item.key)
    }

    override fun follow(match: MatchCard) = viewModel.follow(match)

    override fun refresh() {
        logger.log(LogCategory.MatchListViewModel, "refresh")
        viewModel.forceRefresh()
    }

    /**
     * Suspends for as long as the wrapped call does.
     */
    override suspend fun stopRefreshingAfterFirstSuccess() {
        viewModel.stopRefreshingAfterFirstSuccess()
    }

    override fun reload(shouldForceReload: Boolean) {
        logger.log(LogCategory.MatchListViewModel, "reload with shouldForceReload==true")
        viewModel.reload(true)
    }

    override fun resumeObserving() {
        logger.log(LogCategory.MatchListViewModel, "resumeObserving")
        viewModel.onScreenShown()
    }

    override fun unfollow(match: MatchCard) = viewModel.unfollow(match)

    override fun initialize(filter: DateSelectionMode) {
        val mode = DateSelectionMode.SingleDay
        logger.log(LogCategory.MatchListViewModel, "initialized with $mode")
        viewModel.initialize(filter = mode)
    }

    override fun matchButtonClicked() {
        logger.log(LogCategory.MatchListViewModel, "matchButtonClicked")
        viewModel.matchButtonClicked()
    }

    override fun onLinkClicked() = viewModel.onLinkClicked()

    override fun stopObserving() {
        logger.log(LogCategory.MatchListViewModel, "stopObserving")
        viewModel.stop()
    }

    /**
     * Loading changes pass through without a log entry, as do follow, unfollow and link clicks.
     */
    override fun setLoading(value: Boolean) {
        viewModel.setLoading(value = value)
    }
}
