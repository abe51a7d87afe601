package unnamed

import androidx.lifecycle.viewModelScope
import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

class EditionViewModel2(
    val dispatchers: CoroutineDispatchers,
    private val editionRepository: EditionRepositoryHolder,
    val matchRepository: MatchRepositoryHolder,
    private val navigator: Navigator,
    private val analytics: Analytics,
) : ViewModel() {

    var currentPayload: ArticleDetailPayload? = null

    private val followToggleState = MutableStateFlow(false)
    val followToggle = followToggleState

    private val tabStateFlow = MutableStateFlow<ArticleLoadState>(PageLoadState.Loading)
    val tabState = tabStateFlow

    private val refreshing = MutableStateFlow(false)
    /** True while a pull-to-refresh reload runs. */
    val loadingStateFlow: StateFlow<Boolean> = refreshing

    /** Links the page's content asks to open (a tag's or a card's), for the host to resolve. */
    val linkClicks = MutableSharedFlow<String>(extraBufferCapacity = 1)

    suspend fun fetchEdition(payload: ArticleDetailPayload) {
        // The payload's edition code is turned into an Edition before the lookup.
        val result = editionRepository.fetch(payload.uuid, payload.type, Edition.entries.find { it.code == payload.edition })
        val onSuccess = EditionLoadedHandler(this)
        when (result) {
            is DataResult.Error -> {
                // Retries the compare-and-set until Failed is stored, so a value written
                // concurrently is overwritten rather than left in place.
                while (true) {
                    val current = tabStateFlow.value
                    if (tabStateFlow.compareAndSet(current, PageLoadState.Failed)) {
                        break
                    }
                }
            }
            is DataResult.Success -> onSuccess.invoke(result.data)
        }
    }

    /** Loads [payload] again, showing the refresh indicator meanwhile. */
    fun refresh(tokens: Any, payload: ArticleDetailPayload) {
        viewModelScope.launch(dispatchers.io) {
            refreshing.value = true
            setupAndFetch(this@EditionViewModel2, payload)
            refreshing.value = false
        }
    }

    /** The page hands this to its cards; the article content written here shows none, and a card holds no link to open. */
    fun onMatchCardClick(card: MatchCardData) = Unit

    fun onLinkClick(link: String) {
        linkClicks.tryEmit(link)
    }
}
