/*
 * Drives a paged news feed that reloads when the edition setting changes. saveEntry records the
 * query and restarts the paginator, forcing a refresh when asked or when the edition differs from
 * the last one seen. fetchSnapshot then loads further pages, and state mirrors the paginator's
 * flow.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.coroutines.flow.StateFlow

internal class EditionTracker(
    private val settingsStore: Config2,
    private val feedRepository: CoroutineDispatchers,
    private val eventBus: OrderedListFactory,
    private val logger: ImageItemBuilder,
    private val clock: StringSource,
    private val keyStore: StringProvider2,
    private val loader: TriFunction<String, Int?, Continuation2<in DataResult<PaginatedNewsFragment, FetchError.Failure>>, Any>,
    private val onChange: (PaginatedNewsFragment) -> Unit = DefaultCallback(2),
    private var forceRefresh: Boolean = false,
) : AbstractDataStore<PaginatedNewsFragment>() {
    var lastQuery: String? = null
        private set
    var query: String? = null
        private set
    var edition: Edition = (settingsStore.settings().value as EditionSettings).edition
        private set

    private val _state: MutexEditorialPaginator =
        MutexEditorialPaginator(
            feedRepository,
            FetchPageReference(this),
            ConvertListAdapter(this)
        )

    override val state: StateFlow<FeedState> = _state.state

    override suspend fun saveEntry(query: String, forceRefresh: Boolean) {
        // Once true, the flag stays true; it becomes true when the stored key equals the incoming
        // query.
        if (!this.forceRefresh) {
            this.forceRefresh = keyStore.get() == query
        }
        this.query = query
        // Example: with forceRefresh false and the edition unchanged, initialize gets false; if
        // the edition changed, it is stored and initialize gets true.
        val forceRefresh2 = if (!forceRefresh) {
            val current = (settingsStore.settings().value as EditionSettings).edition
            if (edition == current) {
                false
            } else {
                edition = current
                true
            }
        } else {
            true
        }
        _state.initialize(forceRefresh2)
    }

    override suspend fun fetchSnapshot(): FeedPage {
        return _state.loadMore()
    }
}
