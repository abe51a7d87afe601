package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * Runs the searches against the search API and gives their state, with the followed items marked.
 */
internal class SearchUseCase(
    private val repository: SearchRepository,
    private val mapper: SearchResultMapper,
    private val followManager: FollowManager,
) {
    private sealed class Load {
        data object Running : Load()
        data object Failed : Load()
        data class Done(val results: com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.SearchResultsSchema) : Load()
    }

    private val load = MutableStateFlow<Load>(Load.Running)

    val state: Flow<SearchLoadState> = combine(load, followManager.followed) { load, followed ->
        when (load) {
            Load.Running -> SearchLoadState.Loading
            Load.Failed -> SearchLoadState.Error
            is Load.Done -> SearchLoadState.HasValues(mapper.map(load.results, followed))
        }
    }

    /** Starts over: the first search is on its way. */
    fun initialize() {
        load.value = Load.Running
    }

    suspend fun search(query: String) {
        load.value = Load.Running
        load.value = repository.getResults(query)?.let { Load.Done(it.data) } ?: Load.Failed
    }
}
