package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Follows one team or player (CommonTeamPageViewModel's and CommonPlayerPageViewModel's forms): its follow state in FollowManager and, once
 * followed, its notification switches, stored where the TCP notifications page reads them.
 */
class FollowUseCase(
    private val uuid: CommonUuid,
    private val followManager: FollowManager,
    private val matchesRepository: MatchesRepository,
) {
    val isFollowedFlow: Flow<Boolean> = followManager.followed.map { uuid in it }
    val isFollowed: Flow<Boolean> get() = isFollowedFlow

    /** Null unless the team is followed; then its switches. */
    val followedItemFlow: Flow<TeamNotificationItem?> =
        combine(followManager.followed, matchesRepository.changes) { followed, _ ->
            if (uuid in followed && uuid is TeamUuid) TeamNotificationItem(uuid, matchesRepository.tcpLevels(LevelType.Team, uuid.value)) else null
        }.flowOn(Dispatchers.IO)

    /** All on: all off; else all on. */
    fun loadAllNotificationLevels() {
        val levels = matchesRepository.tcpLevels(LevelType.Team, uuid.value)
        val on = !levels.values.all { it }
        if (uuid is TeamUuid) matchesRepository.updateTeamLevels(uuid, levels.mapValues { on })
    }

    /** FollowManager keeps the followed uuids only: [name] and [imageUrl] are not stored. */
    fun toggleFollow(name: String, imageUrl: ImageUrl, areaUuid: AreaUuid?) {
        followManager.toggle(uuid)
    }

    /** As [toggleFollow] (CommonPlayerPageViewModel's form). */
    fun follow(name: String, imageUrl: ImageUrl, areaUuid: AreaUuid?) = toggleFollow(name, imageUrl, areaUuid)

    /** A tap on a level flips it; stored at once. */
    fun setNotificationLevel(required: NotificationLevel) {
        val level = (required as? NotificationLevel.NotificationLevelItem)?.value ?: return
        val levels = matchesRepository.tcpLevels(LevelType.Team, uuid.value)
        if (level in levels && uuid is TeamUuid) matchesRepository.updateTeamLevels(uuid, levels + (level to !levels.getValue(level)))
    }
}
