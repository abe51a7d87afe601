/*
 * Runs a sports search and publishes each outcome as a ParseResult on two replaying shared flows:
 * one for query results and one for top results, which only initialize fills. Any fetch or search
 * that does not succeed emits Pending. Blank, too-short and empty searches reuse the repository's
 * top results under a distinguishing result kind. Both flows are combined with the flow from
 * lifecycle.b() and mapped through topResultsBlock on the search context's dispatcher.
 * mappedResults passes query results on with their values truncated.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

class SportfeedsSearchEngine(
    lifecycle: VectorAnimation,
    private val sportfeedsRepository: GetTopSearchResults,
    private val searchDataSource: ScreenDependencies3,
    private val searchContext: SearchContextHolder
) : SearchEngine() {

    override suspend fun initialize() {
        setInitialResults()
        setTopResults()
    }

    /**
     * Blank input shows the initial results. Input shorter than 3 characters after trimming, such
     * as " ab ", shows the too-short state. Any other input is searched on the data source's
     * dispatcher, and a non-Success outcome becomes Pending.
     */
    override suspend fun perform(query: String) {
        when {
            query.isBlank() -> setInitialResults()
            query.trim().length < 3 -> setResultsForTooShortInput()
            else -> when (val result = withContext(searchDataSource.dispatchers.dispatcher()) {
                searchQuery(searchDataSource, query)
            }) {
                is ParseResult.Success -> emitFoundResults(result)
                else -> emitResult(ParseResult.Pending)
            }
        }
    }

    private val scope = lifecycle.b()

    /**
     * With replay = 1 and DROP_OLDEST only the latest result is kept, so emit never suspends and a
     * new collector receives the current state at once.
     */
    private val resultsChannel =
        MutableSharedFlow<ParseResult>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * combine waits until both sources have emitted at least once, then recomputes whenever either
     * of them emits again.
     */
    override val resultsFlow = combine(resultsChannel, scope) { block, items ->
        withContext(searchContext.dispatchers.dispatcher()) {
            topResultsBlock(block, searchContext, items)
        }
    }

    /**
     * Wraps resultsFlow, so each collection re-runs the combine chain and truncates every carried
     * value.
     */
    override val mappedResults = ResultsFlow(resultsFlow)

    private lateinit var queryResults: Flow<List<FollowedItemUiModel>>



    private val topResultsChannel =
        MutableSharedFlow<ParseResult>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val topResultsFlow = combine(topResultsChannel, scope) { parseResult, items ->
        withContext(searchContext.dispatchers.dispatcher()) {
            topResultsBlock(parseResult, searchContext, items)
        }
    }

    private suspend fun emitResult(result: ParseResult) {
        resultsChannel.emit(result)
    }

    // Falls back to the empty-search results when all three value lists are empty.
    private suspend fun emitFoundResults(result: ParseResult.Success) {
        if (result.values.third.isEmpty() && result.values.first.isEmpty() && result.values.second.isEmpty()) {
            setResultsForEmptySearch()
        } else {
            emitResult(ParseResult.Success(result.values))
        }

    }

    /**
     * Goes through emitFoundResults, so when all three top-result lists are empty,
     * setResultsForEmptySearch fetches again and emits Empty.
     */
    private suspend fun setInitialResults() {
        val result = sportfeedsRepository.fetchTopSearchResults()
        if (result is GetTopSearchResults.Result.Success) {
            val p = ParseResult.Success(result.values)
            emitFoundResults(p)
        } else {
            emitResult(ParseResult.Pending)
        }
    }

    /**
     * Makes the same fetch as setResultsForTooShortInput; only the ParseResult kind it wraps the
     * values in differs.
     */
    private suspend fun setResultsForEmptySearch() {
        val result = sportfeedsRepository.fetchTopSearchResults()
        if (result is GetTopSearchResults.Result.Success) {
            emitResult(ParseResult.Empty(result.values))
        } else {
            emitResult(ParseResult.Pending)
        }
    }
    private suspend fun setResultsForTooShortInput() {
        val result = sportfeedsRepository.fetchTopSearchResults()
        if (result is GetTopSearchResults.Result.Success) {
            emitResult(ParseResult.TooShortInput(result.values))
        } else {
            emitResult(ParseResult.Pending)
        }
    }

    /**
     * Writes to topResultsChannel instead of resultsChannel and skips the empty check, so empty
     * lists still arrive as Success.
     */
    private suspend fun setTopResults() {
        val result = sportfeedsRepository.fetchTopSearchResults()
        if (result is GetTopSearchResults.Result.Success) {
            topResultsChannel.emit(ParseResult.Success(result.values))
        } else {
            topResultsChannel.emit(ParseResult.Pending)
        }
    }

    /**
     * A cold wrapper: each collect call starts a fresh collection of upstream through its own
     * ResultsFlowCollector.
     */
    class ResultsFlow(private val upstream: Flow<ParseResult>) : Flow<ParseResult> {

        override suspend fun collect(collector: FlowCollector<ParseResult>) {
            upstream.collect(ResultsFlowCollector(collector))
        }

        class ResultsFlowCollector(private val collector: FlowCollector<ParseResult>) : FlowCollector<ParseResult> {

            // Applies truncate() to the values of every result kind that carries them.
            override suspend fun emit(result: ParseResult) {
                val truncatedResult = when(result) {
                    is ParseResult.Success -> {
                        ParseResult.Success(result.values.truncate())
                    }
                    is ParseResult.Empty -> {
                        ParseResult.Empty(result.values.truncate())
                    }
                    is ParseResult.TooShortInput -> {
                        ParseResult.TooShortInput(result.values.truncate())
                    }
                    else -> result
                }

                collector.emit(truncatedResult)
            }
        }
    }
}
