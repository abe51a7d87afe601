package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The archive screen's view model (ArchiveScreen): the archive of the category its title names,
 * loaded page by page through GetNewsArchivePage (newsArchivePageContinuation). A new title loads
 * its first page again; so does a pull (performInitialRefresh); reaching the last card loads the
 * next page, and a page without cards ends the archive.
 */
class RefreshController(
    private val repository: FcApiEditorialRepository,
    private val editionProvider: EditionProvider,
    private val analytics: AnalyticsTracker,
) : ViewModel() {
    /** The title last recorded by ArchiveTitleSaver; null until the first. */
    var currentTitle: String? = null

    /** A tapped card with the loaded cards, for the hosting fragment to open as articles. */
    val articleRequests = MutableSharedFlow<Pair<MatchCardData, List<MyFeedNewsFragment.Card>>>(extraBufferCapacity = 1)

    private val uiState = UiStateHolder()
    private var categoryId = ""
    private var pageAsked = 0
    private var pageLoaded = 0
    private var refresh: Job? = null

    fun uiStateHolder(): UiStateHolder = uiState

    fun titleTracker(): TitleTracker = TitleTracker(analytics.tracker)

    /** The screen shows the archive of [targetTitle]: its first page loads on first use and when the title changed. */
    fun updateTitle(targetTitle: String, isUrlChanging: Boolean) {
        categoryId = targetTitle
        if (isUrlChanging || currentTitle == null) performInitialRefresh()
    }

    fun performInitialRefresh() {
        refresh?.cancel()
        uiState.state.value = RefreshState.Refreshing(uiState.state.value.cards)
        refresh = viewModelScope.launch {
            pageAsked = 1
            val cards = fetch(1)
            if (cards != null) pageLoaded = 1
            uiState.state.value = RefreshState.Loaded(cards ?: uiState.state.value.cards)
        }
    }

    fun loadNextPage() {
        val page = pageLoaded + 1
        if (pageAsked >= page || uiState.state.value is RefreshState.Refreshing) return
        pageAsked = page
        refresh = viewModelScope.launch {
            val fetched = fetch(page)
            if (fetched == null) pageAsked = pageLoaded
            val cards = fetched?.takeIf { it.isNotEmpty() } ?: return@launch
            uiState.state.value = RefreshState.Loaded(uiState.state.value.cards + cards)
            pageLoaded = page
        }
    }

    fun onArticleClick(card: MatchCardData) {
        articleRequests.tryEmit(card to uiState.state.value.cards)
    }

    private suspend fun fetch(page: Int): List<MyFeedNewsFragment.Card>? {
        val edition = editionProvider.editionState().value.edition
        return repository.paginator.fetch(
            { repository.newsArchivePageContinuation(categoryId, page, edition) }, FetchOptions(1), GraphqlClient.Operation.NewsArchivePage, page,
        )?.newsArchivePage?.archive?.paginatedNewsFragment?.news?.cards?.map {
            MyFeedNewsFragment.Card(it.disqusThreadId, it.typename, it.cardFragment)
        }
    }

    class UiStateHolder {
        internal val state = MutableStateFlow<RefreshState>(RefreshState.Refreshing(emptyList()))

        fun stateFlow(): StateFlow<RefreshState> = state
    }

    /** Records each archive title shown as a screen view. */
    class TitleTracker(private val tracker: Tracker) {
        fun track(title: String) = tracker.trackScreen("archive", mapOf("category" to title))
    }
}
