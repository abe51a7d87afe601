/*
 * Builds the top search results from explore teams, top competitions and top players. The two
 * remote loads run concurrently in one coroutine scope. Players come from repository components.
 * Teams pass through the search repository cache before everything is wrapped as Success.
 */
package unnamed

import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.ExploreDataSchema
import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.ResponseResultSchema
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class TopSearchResultsInvoke(
    private val repository: SearchDataSources,
) {
    suspend operator fun invoke(): GetTopSearchResults.Result = coroutineScope {
        val responseResultDeferred: Deferred<ResponseResultSchema<ExploreDataSchema>?> = async { ExploreApiDeferred(repository)() }
        val topCompetitionsDeferred: Deferred<FeedResult?> = async { TopCompetitionsPageDeferred(repository)() }
        val exploreResponse = responseResultDeferred.await()
        val topCompetitionsResult =
            topCompetitionsDeferred.await() as? FeedResult.ApiResultSuccess
        val competitions = topCompetitionsResult?.data
        // Players with no uuid or no name are dropped.
        val topPlayers = repository.components.api.topPlayers.mapNotNull {
            val uuid = it.uuid ?: return@mapNotNull null
            val playerId = PlayerUuid(uuid)
            val name = it.name ?: return@mapNotNull null
            TopPlayerEntry(
                id = playerId,
                name = name,
                avatar = repository.components.configMapper.content.resolve(playerId)
            )
        }
        // Empty only when both loads give nothing; top players alone never make a Success.
        if (exploreResponse == null && competitions == null) {
            return@coroutineScope GetTopSearchResults.Result.Empty
        }

        val exploreDataSchema = exploreResponse?.data
        // A null explore response with competitions present still succeeds, with no teams.
        val teamsSchema = exploreDataSchema?.teams ?: emptyList()

        val domainTeams = repository.searchRepository.cache(
            teamsSchema,
            true
        )
        GetTopSearchResults.Result.Success(
            TopSearchResults(
                domainTeams,
                competitions.orEmpty(),
                topPlayers
            )
        )
    }
}
