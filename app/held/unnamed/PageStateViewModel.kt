/*
 * Turns the page, event and feedback flows into a single NewsState stream that the UI can observe,
 * kept in viewModelScope. pageFlow, eventChannel and loadingFlow are the view model's private
 * inputs. The feedbackItems flow from pagingSource is merged in as an optional leading item.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

public class PageStateViewModel(
    public val pagingSource: FeedStore,
    public val sourceCache: RequestMapper,
    public val config: TabAnalytics,
) : ClosableViewModel() {
    private val pageFlow = MutableStateFlow<FeedState>(FeedState.Loading)
    private val loadingFlow = MutableStateFlow(false)
    /**
     * Replays the latest event to new collectors and keeps only the newest on overflow. It has no
     * initial value, so combine stays silent until one event is emitted.
     */
    private val eventChannel = MutableSharedFlow<FeedBackResultFormat>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Until every source has emitted, uiState holds initialValue NewsState.Empty. In the inner
     * combine, the feedback item passes through only while loadingFlow is true, and is null
     * otherwise.
     */
    val uiState = combine(
                    flow = pageFlow,
                    flow2 = eventChannel,
                    flow3 = combine(
                        flow = pagingSource.feedbackItems(),
                        flow2 = loadingFlow,
                        transform = transform@{ item, isLoading -> if (!isLoading) return@transform null; else return@transform item }
                    ),
                    transform = transform@{ pageState, event, item ->
                        when (pageState) {
                            // Error maps to Empty. Loading maps straight across, and Empty becomes
                            // NoNews with the latest event.
                            FeedState.Loading -> NewsState.Loading
                            FeedState.Error -> NewsState.Empty
                            is FeedState.ItemsHolder -> {
                                NewsState.WithNews(
                                    newsItems = pageState.getItems().run {
                                        // A non-null feedback item is put at index 0 via addAt,
                                        // ahead of the page's items. When it is null, the items
                                        // are used as they are.
                                        when (item) {
                                            null -> this
                                            else -> addAt(0, FeedItem2.FeedbackItem(compositionData = item))
                                        }
                                    },
                                    event = event
                                )
                            }
                            FeedState.Empty -> NewsState.NoNews(event = event)
                        }
                    }
    ).stateIn(
            scope = viewModelScope,
            started = PageEventSource.Defaults.createFullRange(),
            initialValue = NewsState.Empty
    )
    /**
     * True only while the page state is FeedState.Refreshing, and false before the first
     * collection.
     */
    val isEmpty = pageFlow.map { state -> state is FeedState.Refreshing }.stateIn(
        scope = viewModelScope,
        started = PageEventSource.Defaults.createFullRange(),
        initialValue = false,
    )
    private var loadState: FeedPage? = null
    companion object {
        private val terminalStates = listOf(FeedPage.Error, FeedPage.EndReached)
    }
}
