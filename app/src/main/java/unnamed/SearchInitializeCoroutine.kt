/*
 * Initializes the search use case, then searches for each query once 500 ms pass without a newer
 * one. collectLatest cancels a search that is still running when a new query arrives. The function
 * suspends until the query flow completes.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal suspend fun SearchViewModel.initialize() {
    searchUseCase.initialize()

    _queryFlow.debounce(500L).collectLatest {
        searchUseCase.search(it)
    }

}
