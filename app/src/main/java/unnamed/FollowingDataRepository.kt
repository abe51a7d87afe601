package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The followed items (FollowManager's ids) with their names from the sports-data API's top teams
 * and competitions; ids the API does not name are left out. The API sends no images.
 */
class FollowingDataRepository internal constructor(
    private val exploreApi: ExploreApi,
    private val followManager: FollowManager,
) {
    private var known: List<Pair<CommonUuid, Pair<String, FollowingItemType>>>? = null

    private suspend fun named(): List<Pair<CommonUuid, Pair<String, FollowingItemType>>> = known ?: run {
        val data = exploreApi.getTeamsAndCompetitions()?.data
        val all = data?.teams.orEmpty().map { TeamUuid(it.uuid) to (it.name to FollowingItemType.Team) } +
            data?.competitions.orEmpty().map { CompetitionUuid(it.uuid) to (it.name to FollowingItemType.Competition) }
        all.also { if (data != null) known = it }
    }

    fun snapshot(): Flow<List<FollowingItem>> = followManager.followed.map { followed ->
        named().filter { it.first in followed }.mapIndexed { index, (uuid, nameAndType) ->
            FollowingItem(TeamId(uuid.value), index, null, nameAndType.first, ImageUrl(""), true, nameAndType.second)
        }
    }

    private var removed: List<CommonUuid> = emptyList()

    /** Unfollows the items with these ids. */
    suspend fun deleteItems(ids: List<TeamId>) {
        val values = ids.map { it.value }
        removed = followManager.followed.value.filter { it.value in values }
        removed.forEach(followManager::toggle)
    }

    /** Follows again the removed items with these ids. */
    suspend fun insert(ids: List<TeamId>) {
        val values = ids.map { it.value }
        removed.filter { it.value in values && it !in followManager.followed.value }.forEach(followManager::toggle)
    }
}

/** The Following screen's event log. */
class FollowingAnalytics(val analytics: Tracker)
