package unnamed

class ShoppingViewState(
    val scope: CoroutineContextProvider,
    val dataSource: ListState,
    val navigator: CompetitionPageTracker,
    val analytics: AnalyticsService,
    val eventBus: CompositionKey
) {

    var searchQuery by mutableStateOf("")
    private var uiState by mutableStateOf<ValidationResult>(ValidationResult.Valid)
    private var loadingFlag by mutableStateOf(
        false
    )

    /**
     * Read-only outside; refreshFlag is private, so only this class sets it.
     */
    val isRefreshing: Boolean
        get() = refreshFlag
    private var refreshFlag by mutableStateOf(false)

    /**
     * Re-evaluated when uiState, the snapshot state read here, changes.
     */
    val lazyState by derivedStateOf {
        dataSource.lazyState(uiState)
    }
}
