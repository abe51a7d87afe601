package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.coroutines.flow.StateFlow

/**
 * The competitions to favourite (the sports-data API's top competitions) and which are followed.
 * The API sends no images.
 */
internal class FavouritingRepository(
    private val exploreApi: ExploreApi,
    private val followManager: FollowManager,
) {
    val followed: StateFlow<Set<CommonUuid>> = followManager.followed

    suspend fun competitions(): List<CompetitionSearchItem>? =
        exploreApi.getTeamsAndCompetitions()?.data?.competitions?.map {
            CompetitionSearchItem(CompetitionUuid(it.uuid), it.name, ImageUrl(""), it.area.uuid)
        }

    fun toggleFollow(uuid: CommonUuid) = followManager.toggle(uuid)
}
