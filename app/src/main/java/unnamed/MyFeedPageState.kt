package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model of one MyFeed page: loads the feed's news page by page through the editorial
 * repository (GetMyFeed) and shows the cards; no page or no cards shows Empty.
 */
class MyFeedPageState(
    private val repository: FcApiEditorialRepository,
    private val editionProvider: EditionProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val analytics: MyFeedAnalytics = MyFeedAnalytics(),
) : ViewModel() {

    val _isLoading = MutableStateFlow(false)
    val _uiState = MutableStateFlow<FeedUiState>(FeedUiState.Loading)
    val uiState: StateFlow<FeedUiState> = _uiState
    val isEmpty: StateFlow<Boolean> = _uiState.map { it == FeedUiState.Empty }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private var loadedPages = 0
    private var nextPageJob: Job? = null

    /** Loads the first page again. */
    suspend fun loadFeed(feed: FeedRequest) {
        nextPageJob?.cancel()
        loadedPages = 0
        _uiState.value = FeedUiState.Loading
        val cards = fetchPage(feed, 1)
        _isLoading.value = false
        if (cards.isNullOrEmpty()) {
            _uiState.value = FeedUiState.Empty
        } else {
            loadedPages = 1
            _uiState.value = FeedUiState.Loaded(cards)
        }
    }

    /** Appends the next page's cards; a failed or empty page leaves the list as it is. */
    fun loadMore(feed: FeedRequest) {
        val loaded = _uiState.value as? FeedUiState.Loaded ?: return
        if (nextPageJob?.isActive == true) return
        nextPageJob = viewModelScope.launch {
            val cards = fetchPage(feed, loadedPages + 1)
            if (!cards.isNullOrEmpty()) {
                loadedPages++
                _uiState.value = FeedUiState.Loaded(loaded.sections + cards)
            }
        }
    }

    fun refresh(feed: FeedRequest) {
        viewModelScope.launch { loadFeed(feed) }
    }

    fun retry(feed: FeedRequest) = refresh(feed)

    /** The page is shown again: a page that found nothing asks once more. */
    fun onResume(feed: FeedRequest) {
        if (_uiState.value == FeedUiState.Empty) refresh(feed)
    }

    /** The page is left: a next page still loading is dropped. */
    fun onPause(feed: FeedRequest) {
        nextPageJob?.cancel()
    }

    fun reload(feed: FeedRequest) = refresh(feed)

    private suspend fun fetchPage(feed: FeedRequest, page: Int): List<MyFeedNewsFragment.Card>? =
        withContext(ioDispatcher) {
            val pageKey = when (feed) {
                FeedRequest.AllFeeds -> ALL_FEEDS_KEY
                is FeedRequest.Team -> feed.name.value
            }
            val data = MyFeedPageCoroutine(page, editionProvider.editionState().value.edition, pageKey, repository).run() as GetMyFeedQuery.Data?
            data?.myFeedPageSchema?.myFeedNewsFragment?.news?.cards
        }

    companion object {
        /** The news id of the all-feeds page. */
        const val ALL_FEEDS_KEY = "all"
    }
}
