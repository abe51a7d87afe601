package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Follows one team or competition (CommonTeamPageViewModel's and CommonCompetitionPageViewModel's forms): its follow
 * state in FollowManager and, once followed, its notification switches, stored where the TCP notifications page reads
 * them.
 */
class FollowUseCase(
    private val uuid: CommonUuid,
    private val followManager: FollowManager,
    private val matchesRepository: MatchesRepository,
) {
    private val levelType = if (uuid is CompetitionUuid) LevelType.Competition else LevelType.Team

    val isFollowedFlow: Flow<Boolean> = followManager.followed.map { uuid in it }
    val isFollowed: Flow<Boolean> get() = isFollowedFlow

    /** Null unless the team is followed; then its switches. */
    val followedItemFlow: Flow<TeamNotificationItem?> =
        combine(followManager.followed, matchesRepository.changes) { followed, _ ->
            if (uuid in followed && uuid is TeamUuid) TeamNotificationItem(uuid, levels()) else null
        }.flowOn(Dispatchers.IO)

    /** Null unless the item is followed; then its switches. */
    val followState: Flow<HeaderData?> =
        combine(followManager.followed, matchesRepository.changes) { followed, _ ->
            if (uuid in followed) HeaderData(levels()) else null
        }.flowOn(Dispatchers.IO)

    /** All on: all off; else all on. */
    fun loadAllNotificationLevels() {
        val levels = levels()
        val on = !levels.values.all { it }
        store(levels.mapValues { on })
    }

    fun openAllLevels() = loadAllNotificationLevels()

    /** FollowManager keeps the followed uuid with its [name] ([imageUrl] is not stored). */
    fun toggleFollow(name: String, imageUrl: ImageUrl, areaUuid: AreaUuid?) {
        followManager.toggle(uuid, name)
    }

    /** As [toggleFollow]; what the tap did. */
    fun follow(name: String, imageUrl: ImageUrl, areaUuid: AreaUuid?): FollowResult {
        val follows = uuid !in followManager.followed.value
        toggleFollow(name, imageUrl, areaUuid)
        return if (follows) FollowResult.FOLLOWED else FollowResult.UNFOLLOWED
    }

    /** A tap on a level flips it; stored at once. */
    fun setNotificationLevel(required: NotificationLevel) {
        val level = (required as? NotificationLevel.NotificationLevelItem)?.value ?: return
        setLevel(level)
    }

    fun setLevel(level: CompetitionLevel) {
        val levels = levels()
        if (level in levels) store(levels + (level to !levels.getValue(level)))
    }

    private fun levels() = matchesRepository.tcpLevels(levelType, uuid.value)

    private fun store(levels: Map<CompetitionLevel, Boolean>) = when (uuid) {
        is CompetitionUuid -> matchesRepository.updateCompetitionLevels(uuid, levels)
        is TeamUuid -> matchesRepository.updateTeamLevels(uuid, levels)
        else -> Unit
    }
}
