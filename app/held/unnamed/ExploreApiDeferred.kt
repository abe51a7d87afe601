/*
 * Fetches teams and competitions through the explore repository on each call and returns the
 * nullable result unchanged.
 */
package unnamed

import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.ExploreDataSchema
import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.ResponseResultSchema

class ExploreApiDeferred(
    private val repository: SearchDataSources,
) {
    suspend operator fun invoke(): ResponseResultSchema<ExploreDataSchema>? {
        return repository.exploreRepository.getTeamsAndCompetitions()
    }
}
