package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The followed items (FollowManager's ids) with the names they were followed under, else their names from the
 * sports-data API's top teams and competitions; ids named by neither are left out. The API sends no images.
 */
class FollowingDataRepository internal constructor(
    private val exploreApi: ExploreApi,
    private val followManager: FollowManager,
) {
    private var known: Map<CommonUuid, FollowableName>? = null

    private suspend fun named(): Map<CommonUuid, FollowableName> =
        known ?: exploreApi.followableNames()?.also { known = it }.orEmpty()

    fun snapshot(): Flow<List<FollowingItem>> = followManager.followed.map { followed ->
        // The API's names are asked for only once something followed has no name; the items keep the followed order.
        val names = if (followed.all { followManager.name(it) != null }) emptyMap() else named()
        followed.mapNotNull { uuid -> (followManager.name(uuid)?.let { FollowableName(it, FollowedItemsStore.typeOf(uuid)) } ?: names[uuid])?.let { uuid to it } }
            .mapIndexed { index, (uuid, named) -> FollowingItem(TeamId(uuid.value), index, null, named.name, ImageUrl(""), true, named.type) }
    }

    /** The followed items as My Feed's settings list them. */
    fun followedItems(): Flow<List<FollowedItemUiModel>> = snapshot().map { items ->
        items.map { FollowedItemUiModel(it.teamId, it.id, it.subtitle, it.title, it.logo, it.type) }
    }

    /** Follows just the items with these ids, in this order. */
    fun replaceFollowedItems(ids: List<TeamId>) {
        val followed = followManager.followed.value
        followManager.replace(ids.mapNotNull { id -> followed.firstOrNull { it.value == id.value } })
    }

    /** Unfollows the items with these ids. */
    suspend fun deleteItems(ids: List<TeamId>) {
        val values = ids.map { it.value }
        followManager.followed.value.filter { it.value in values }.forEach(followManager::toggle)
    }

    /** Follows again the items with these ids (the removed ones the caller keeps for its undo). */
    suspend fun insert(ids: List<TeamId>) {
        val values = ids.map { it.value }
        (followManager.named + named().keys).filter { it.value in values && it !in followManager.followed.value }.forEach { followManager.toggle(it) }
    }
}

/** A followable item's name and kind, as the sports-data API's top lists give them. */
data class FollowableName(val name: String, val type: FollowingItemType)

/** The API's top teams and competitions by id (teams first); null when it gave no answer. */
internal suspend fun ExploreApi.followableNames(): Map<CommonUuid, FollowableName>? {
    val data = getTeamsAndCompetitions()?.data ?: return null
    return data.teams.orEmpty().associate { TeamUuid(it.uuid) as CommonUuid to FollowableName(it.name, FollowingItemType.Team) } +
        data.competitions.orEmpty().associate { CompetitionUuid(it.uuid) to FollowableName(it.name, FollowingItemType.Competition) }
}

/** The Following screen's event log. */
class FollowingAnalytics(val analytics: Tracker)
