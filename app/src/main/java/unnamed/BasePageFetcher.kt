/*
 * Keeps a page's state in stateFlow, which starts as Loading, and drives it from a fetch supplied
 * by the subclass. Each fetch result is converted through getFetchFunction into Success, Empty or
 * Error. Successful raw results are also kept in resultFlow. startListeningForChanges fetches only
 * when no Success is held, then starts periodic refreshing through refreshScheduler, with an
 * interval computed from the successful data.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

abstract class BasePageFetcher<PageQuery, PageData>(
    val refreshScheduler: RefreshScheduler,
    private val logger: Logger2,
    tag: String,
) {

    val stateFlow = MutableStateFlow<PageState<PageData>>(PageState.Loading)
    /**
     * Stays null until the first successful fetch, then keeps the last success, because errors
     * never overwrite it.
     */
    val resultFlow = MutableStateFlow<DataResult<PageQuery, FetchError>?>(null)

    sealed class PageState<out PageData> {
        data object Loading : PageState<Nothing>()
        data class Success<PageData>(val data: PageData) : PageState<PageData>()
        data object Empty : PageState<Nothing>()
        data object Error : PageState<Nothing>()
    }

    private val tagLazy = lazy { this::class.simpleName.orEmpty() }

    open suspend fun startListeningForChanges() {
        val value = stateFlow.value
        if (value is PageState.Success) {
            log("startListeningForChanges result was success so only startRefresherBasedOnResult")
            // Existing Success data is reused, so a repeat call schedules refreshing again without
            // a new fetch.
            startRefresherBasedOnResult(value)
        } else {
            log("startListeningForChanges result was $value so fetching and startRefresherBasedOnResult")
            val result = fetchAndConvert()
            stateFlow.update { result }
            startRefresherBasedOnResult(result)
        }
    }

    abstract suspend fun fetch(): DataResult<PageQuery, FetchError>
    abstract fun getRefreshInterval(data: PageData): Int
    abstract fun getFetchFunction(): (PageQuery) -> PageData?

    suspend fun fetchAndConvert(): PageState<PageData> {
        val result = fetch()
        if (result is DataResult.Success) {
            resultFlow.update { result }
        }
        return result.toPageState()
    }

    fun startRefresherBasedOnResult(state: PageState<PageData>) {
        // Empty and Error states schedule nothing, so refreshing starts only once a fetch yields
        // non-null page data.
        if (state is PageState.Success) {
            val interval = getRefreshInterval(state.data)
            log("startRefresherBasedOnResult result was success so starting refreshing with interval $interval")
            log("startRefresher refresh started")
            // Each tick refetches and writes the new state, but keeps the interval computed from
            // the data passed in here.
            refreshScheduler.start({
                val result = fetchAndConvert()
                stateFlow.update { result }
            }, interval)
        } else {
            log("startRefresherBasedOnResult result was $state so not starting refreshing")
        }
    }

    open fun log(message: String) {
        // Messages are not emitted; only the tag is resolved.
        tagLazy.value
    }

    fun DataResult<PageQuery, FetchError>.toPageState(): PageState<PageData> {
        return when (this) {
            is DataResult.Success -> {
                val pageData = getFetchFunction().invoke(data)
                // A successful fetch whose conversion returns null becomes Empty, not Error.
                if (pageData != null) PageState.Success(pageData) else PageState.Empty
            }
            is DataResult.Error -> PageState.Error
        }
    }
}
