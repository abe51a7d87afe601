/*
 * Keeps one state object per followed tab and merges them into a combined "all feeds" state. On
 * each emission, tabsFlow maps followed items to tab requests, marks the browser ready, and adds
 * or prunes entries in itemStates. refresh waits for that first emission, then fetches every tab
 * concurrently. collectTabs then merges their results into stateFlow, which observeTab exposes for
 * AllFeeds, while per-tab requests are served straight from itemStates.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.coroutines.CoroutineScope

class EditionFeedBrowser(
    mutationSource: MutationSource,
    private val editionStore: Config2,
    private val itemFactory: ItemFactory,
    private val feedBuilder: ConfigHolder8,
    private val dataSource: FeedbackWidget2,
    private val scope: CoroutineScope,
) : FeedStore() {
    private var tabs: List<FeedRequest> = emptyList()
    /**
     * Keyed by tab params in insertion order. An entry is created the first time a tab appears and
     * removed once it leaves the tab list.
     */
    private val itemStates = LinkedHashMap<LoadNextPageParams, SettingsToggle>()
    private val stateFlow = ExecutionResult<FeedState>(FeedState.Loading)

    override val tabsFlow =
        TaskFactory.stateIn(
            OnEachFlow(
                { requests: List<FeedRequest> ->
                    ready = true
                    val loadParams = requests.filterIsInstance<LoadNextPageParams>()
                    // Drop the states of tabs that are no longer present
                    val removed = itemStates.keys - loadParams.toSet()
                    itemStates.keys.removeAll(removed)
                    for (params in loadParams) {
                        // An existing entry is kept, so a tab that stays in the list keeps its
                        // loaded state across emissions.
                        if (itemStates[params] == null) {
                            itemStates[params] = itemFactory.create(params.teamIds, params.type)
                        }
                    }
                },
                TabsFlow(mutationSource.getPriority(), this),
            ),
            scope,
            TaskFactory.Defaults.strategy,
            listOf(AllFeeds),
        )

    override val feedFlow = dataSource.observeEvents()
    private var ready = false
    private var selectedEdition: Edition? = null

    override fun getItemResult(feedRequest: FeedRequest): Dispatcher? {
        return when (feedRequest) {
            AllFeeds -> {
                // Walks tabs in order and returns the state of the first tab whose UI state
                // StdoutLogger.isEmpty rejects, or null if no tab qualifies.
                tabsFlow.state.value
                    .mapNotNull { itemStates[it]?.getState() }
                    .firstOrNull { !StdoutLogger.isEmpty(it.getUiState().value) }
            }

            is LoadNextPageParams -> itemStates[feedRequest]?.getState()
        }
    }

    override fun observeTab(feedRequest: FeedRequest): SuspendingEmitter<FeedState> {
        // AllFeeds gets the merged stateFlow. An unknown tab gets a flow that emits Error once.
        return when (feedRequest) {
            AllFeeds -> stateFlow
            is LoadNextPageParams -> itemStates[feedRequest]?.stateFlow() ?: SafeFlow { emit(FeedState.Error) }
        }

    }

    override fun refresh(force: Boolean) {
        // Example: with force false, a stored selectedEdition E1 and the store now on E2, a reload
        // is needed. While selectedEdition is still null (no refresh has finished), the edition
        // alone never triggers a reload.
        val shouldReload = force || (selectedEdition != null && selectedEdition != editionStore.state().value.edition)

        // Nothing to do when no reload is required and the tab list equals the one last fetched.
        if (!shouldReload && tabs == tabsFlow.state.value) return

        CoroutineSupport.startAsyncWithDefaults(
            scope = scope,
            dispatcher = null,
            block = {
                // Wait until the tabs flow has delivered its first list
                while (!ready) {
                    // Polls every 100 ms for the first tab list. If the scope is cancelled it
                    // stops waiting and continues with whatever tabs value is present.
                    if (!CoroutineScopeKt.isScopeActive(this)) break
                    CoroutineDelays.delayMillis(100)
                }
                val currentTabs = tabsFlow.state.value
                tabs = currentTabs
                selectedEdition = editionStore.state().value.edition

                val requests = currentTabs.filterIsInstance<LoadNextPageParams>()
                val pending = requests.mapNotNull { itemStates[it] }
                val asyncList = pending.map { settings ->
                    CoroutineSupport.asyncWithDefaults(
                        scope = this,
                        dispatcher = null,
                        block = FetchFollowedNewsCoroutine(settings, shouldReload, null),
                    )
                }

                collectTabs(asyncList)
            }
        )
    }

    override suspend fun loadDetail(item: LoadNextPageParams): FeedPage {
        val settings = itemStates[item] ?: return FeedPage.Error
        return settings.fetchPage()
    }

    override suspend fun refreshItem(item: LoadNextPageParams) {
        val settings = itemStates[item] ?: return
        settings.refresh(true)
    }

    private suspend fun collectTabs(asyncList: List<DeferredValue>) {
        // With no tabs to fetch, the merged state goes back to Loading.
        if (asyncList.isEmpty()) {
            do {
                val current = stateFlow.value
            } while (!stateFlow.compareAndSet(current, FeedState.Loading))
            return
        }
        val items = ArrayList<Any>()
        var hasError = false
        asyncList.forEach {
            // Awaits each fetch in order and reads its tab's current state once. A tab still
            // Loading adds neither items nor an error.
            val value = (it.fetch() as SettingsToggle).stateFlow().value
            if (value is FeedState.Success) {
                items.addAll(value.items)
            } else if (value is FeedState.Error) {
                hasError = true
            }
        }
        val newState = buildState(extractKeys(items), hasError)
        do {
            val current = stateFlow.value
        } while (!stateFlow.compareAndSet(current, newState))
    }

    fun buildState(list: ArrayList<MatchCardData>, hasError: Boolean): FeedState {
        // Example: no cards and one failed tab gives Error; no cards and no failures gives Empty;
        // any card gives Success even if some tabs failed.
        return if (list.isEmpty() && hasError) FeedState.Error
        else if (list.isEmpty()) FeedState.Empty
        else {
            val seen = HashSet<TeamId>()
            // Keeps the first card per team id, then sorts the survivors with MatchCardComparator
            // before building the page.
            val uniqueTabs = list.filter { seen.add(it.id) }
            FeedState.Success(feedBuilder.pageBuilder.build(null, uniqueTabs.sortedWith(MatchCardComparator()), false))
        }
    }

    companion object {
        /**
         * Only ScreenStateProvider items count, and each contributes at most its first 10
         * MyFeedMatches cards.
         */
        fun extractKeys(list: List<Any>): ArrayList<MatchCardData> {
            return list.filterIsInstance<ScreenStateProvider>()
                .flatMap { provider ->
                    provider.getUiState()
                        .filterIsInstance<MyFeedMatches>()
                        .take(10)
                        .map { it.matchCard }
                }
                .let { cards ->
                    ArrayList<MatchCardData>().apply { addAll(cards) }
                }
        }
    }
}
