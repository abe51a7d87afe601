package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

/** A followed team's notification switches (CommonTeamPageViewModel's pageFlow), as the TCP notifications page stores them. */
data class TeamNotificationItem(
    val uuid: TeamUuid,
    override val levelToggles: Map<CompetitionLevel, Boolean>,
) : NotificationLevelState {
    override val enabledCount: Int get() = levelToggles.count { it.value }
    override val totalCount: Int get() = levelToggles.size
}
