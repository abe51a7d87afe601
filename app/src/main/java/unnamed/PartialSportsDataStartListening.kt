/*
 * Starts change listening for a page fetcher. If the state already holds a success, it only starts
 * the refresher. Otherwise it fetches again first. A partial page fetch, made only when no match
 * mapper is set, runs in parallel with the full fetch so the state can show partial data sooner.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class PartialSportsDataStartListening(
    private val pageFetcher: MatchPageFetcher2<Any?, Any?, Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val state = pageFetcher.stateFlow.value) {
            is BasePageFetcher.PageState.Success -> {
                pageFetcher.log("startListeningForChanges result was success so only startRefresherBasedOnResult")
                pageFetcher.startRefresherBasedOnResult(state)
            }

            else -> {
                pageFetcher.log("startListeningForChanges result was $state so fetching and startRefresherBasedOnResult")

                // With a match mapper the partial fetch is skipped, so the null result below
                // leaves the state unchanged.
                val fetchPartialDeferred = if (pageFetcher.matchMapper == null) {
                    scope.async { pageFetcher.awaitMatchPage() }
                } else {
                    null
                }

                val fetchDeferred = scope.async {
                    pageFetcher.fetchAndConvert()
                }

                val partialFetched = fetchPartialDeferred?.await()
                // Empty or Error partial results are ignored so they do not replace the current
                // state before the full fetch finishes.
                if (partialFetched is BasePageFetcher.PageState.Empty ||
                    partialFetched is BasePageFetcher.PageState.Error
                ) {
                    //do nothing
                } else if (partialFetched != null) {
                    pageFetcher.stateFlow.update {
                        partialFetched
                    }
                }

                // The full result always overwrites the state, even an Empty or Error result, and
                // it alone decides how the refresher starts.
                val fullFetched = fetchDeferred.await()
                pageFetcher.stateFlow.update {
                    fullFetched
                }
                pageFetcher.startRefresherBasedOnResult(fullFetched)
            }
        }
    }
}
