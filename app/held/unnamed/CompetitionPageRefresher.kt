/*
 * Keeps a competition page refreshed through BasePageFetcher and merges game-set pages, fetched
 * per group on demand, into the mapped page. fetch loads the page for the current id, and
 * itemMapper maps it together with whatever pagesState holds at that moment. fetchGameSetsFor adds
 * one group's page to pagesState and then re-maps the last successful result, so the page state
 * picks up the new group without another network fetch.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class CompetitionPageRefresher(
        private val idSource: CompetitionUuid,
        private val fetcher: RemoteCommentsApi,
        mapper: CompetitionPageMapper,
        refreshScheduler: RefreshScheduler,
        dispatcher: IoDispatcher
) : BasePageFetcher<GetCompetitionPageQuery.Data, CompetitionPageData>(refreshScheduler, dispatcher, "CompetitionPageRefresh") {

    val pagesState: MutableStateFlow<Map<String, GetGameSetScorePageQuery.Data?>> = MutableStateFlow(emptyMap())

    override suspend fun fetch(): DataResult<GetCompetitionPageQuery.Data> {
        return fetcher.editComment(idSource.value)
    }

    /**
     * Returns 60 whatever the current value is.
     */
    override fun getRefreshInterval(value: CompetitionPageData?): Int = 60

    override val itemMapper: (GetCompetitionPageQuery.Data) -> CompetitionPageData =
        { data -> mapper.map(data, pagesState.value) }

    suspend fun fetchGameSetsFor(group: CompetitionMatchListGroup) {
        val groupId = group.groupId
        // Only a stored non-null page skips the call, so a group stored as null after an error or
        // an empty result is fetched again on the next call.
        if (pagesState.value[groupId] != null) return

        val result = fetcher.reportComment(idSource.value, groupId, group.getRoundIds())

        @Suppress("UnnecessaryVariable")
        val results = when (result) {
            is DataResult.Error ->
                mapOf(groupId to null)
            is DataResult.Success -> {
                // Only the first returned item is kept, and an empty list is stored as null.
                result.data.firstOrNull()?.let { mapOf(groupId to it) } ?: mapOf(groupId to null)
            }
            // We fetch only first item, anyways.
        }

        // Plus merges into a new map, so this group's entry replaces any earlier one.
        pagesState.update { it.plus(results) }

        /*
         * Force a re-emit of the current result so the page state reflects the
         * newly fetched game sets.
         */
        val successValue = resultFlow.value as DataResult.Success<GetCompetitionPageQuery.Data>?
        successValue?.let { data ->
            stateFlow.update { toPageState(data) }
        }
    }
}
