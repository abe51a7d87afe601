/*
 * Fetches favorites for the stored team and competition UUID lists by building a query fragment
 * for each through the repository, then sending a GET on its client and decoding the body as a
 * favorites response.
 */
package unnamed

import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.ResponseResultSchema
import com.nornera.mobile.kmm.feature.search.sportfeeds.migration.data.model.FavoriteResultSchema

internal class LegacyFavoritesFetcher(
    private val repository: SportfeedsMigrationApi,
    private val teamUuids: List<String>,
    private val competitionUuids: List<String>,
) {
    suspend operator fun invoke(
        country: String,
        language: String,
    ): ResponseResultSchema<FavoriteResultSchema> {
        val teamFilter = repository.buildQueryString(teamUuids, "team_uuids")
        val competitionFilter = repository.buildQueryString(competitionUuids, "competition_uuids")
        // Both filter fragments are appended with '&' after the country and language parameters.
        return repository.client.get(
            "/api/favorite/?country=$country&language=$language&$teamFilter&$competitionFilter",
        ).body()
    }
}
