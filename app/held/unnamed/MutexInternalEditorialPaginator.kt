/*
 * Loads a feed page by page through buildSlices and publishes the UI state in a StateFlow.
 * initialize loads page 1 and replaces the accumulated sections. loadNext appends the following
 * page while the state is Success: it first shows a loading row, then either rebuilds the model
 * from all sections, marks the end, or swaps the loading row for an error row. A Mutex stops loads
 * from overlapping. loadNext skips when the mutex is held, while initialize(true) waits for it.
 * pageNumber counts the pages loaded so far.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class MutexInternalEditorialPaginator(
    private val dispatcherSource: CoroutineDispatchers,
    private val buildSlices: suspend (Int) -> AuthState<List<FreeTrialBenefitRenderData>, LoadError>,
    private val model: (List<FreeTrialBenefitRenderData>) -> ImmutableItemList<FeedItem2>
) {
    private var sections: List<FreeTrialBenefitRenderData> = emptyList()
    private val events = Mutex()
    var pageNumber: Int = 0
        private set
    private val state: MutableStateFlow<SignInState?> = MutableStateFlow(SignInState.Loading)
    var hasEnded: Boolean = false
        private set

    /**
     * Retries compare-and-set until the callback's result replaces the exact value it was computed
     * from, so concurrent transitions don't overwrite each other. Because the callback may run
     * more than once, it should have no side effects.
     */
    private fun transition(callback: (SignInState?) -> SignInState?) {
        while (true) {
            val state = state.value
            if (this.state.compareAndSet(state, callback(state))) {
                return
            }
        }

    }

    suspend fun loadNext(): FeedPage {
        val current = state.value
        // Paging stops when page 1 came back empty (state Empty) or when a later page came back
        // empty (hasEnded).
        if (hasEnded || current is SignInState.Empty) {
            return FeedPage.EndReached;
        }
        if (current is SignInState.Success) {
            val process = events
            // If another load holds the mutex, this call returns InProgress right away instead of
            // waiting in line.
            if (!process.isLocked) {
                process.lock(null)
                try {
                    transition {
                        // Removing the error row first means that a retry after a failed page
                        // shows the loading row in its place.
                        state: SignInState? -> SignInState.Success(current.items.remove(FeedItem2.PagingErrorItem).add(FeedItem2.PagingLoadingItem))
                    }
                    return withContext(dispatcherSource.ioContext()) {
                        // Requests the page after the last one loaded; for example, page 2 right
                        // after a successful initialize.
                        when (val result = buildSlices(pageNumber + 1)) {
                            is AuthState.Error -> {
                                transition {
                                    // Built from the items captured before loading, so the loading
                                    // row becomes an error row. pageNumber is left unchanged, so
                                    // the next call retries the same page.
                                    SignInState.Success(current.items.remove(FeedItem2.PagingLoadingItem).add(FeedItem2.PagingErrorItem))
                                }
                                FeedPage.InProgress
                            }
                            is AuthState.Success -> {
                                pageNumber++
                                if (result.data.isEmpty()) {
                                    hasEnded = true
                                    transition {
                                        SignInState.Success(current.items.remove(FeedItem2.PagingLoadingItem))
                                    }
                                    FeedPage.EndReached
                                } else {
                                    // The model is rebuilt from every accumulated section, so
                                    // earlier pages and the new one stay in order.
                                    sections = sections + result.data
                                    transition {
                                        SignInState.Success(model(sections))
                                    }
                                    FeedPage.InProgress
                                }
                            }
                        }
                    }
                } finally {
                    process.unlock(null);
                }
            }
        }
        return FeedPage.InProgress;
    }

    suspend fun initialize(initial: Boolean) {
        // A non-initial call does nothing when data is already loaded, the feed is Empty, or a
        // load is running. An initial call always reloads and waits for the mutex.
        if (!initial && (sections.isNotEmpty() || state.value is SignInState.Empty || events.isLocked)) {
        } else {
            events.lock(null);
            try {
                if (initial) {
                    // Resets paging so that the page-1 success below brings pageNumber to 1 and
                    // loadNext can resume.
                    pageNumber = 0;
                    hasEnded = false
                }
                withContext(dispatcherSource.ioContext()) {
                    // Keeps the existing items visible as Refreshing when the state holds items,
                    // and otherwise shows Loading.
                    transition {
                        state: SignInState? ->
                        if (state is SignInState.ItemsHolder) SignInState.Refreshing(state.items()) else SignInState.Loading
                    }
                    when (val result = buildSlices(1)) {
                        is AuthState.Error -> transition {
                            // A failed page 1 leaves sections as they were.
                            SignInState.Error
                        }
                        is AuthState.Success -> {
                            pageNumber++
                            val state = if (result.data.isEmpty()) SignInState.Empty else SignInState.Success(model(result.data))
                            // sections is replaced rather than appended, so a refresh drops
                            // earlier pages. An empty page 1 yields Empty, which makes loadNext
                            // report EndReached.
                            sections = result.data
                            transition {
                                state
                            }
                        }
                    }
                }
            } finally {
                events.unlock(null);
            }
        }
    }
}
