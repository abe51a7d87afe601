package unnamed

/**
 * Equality compares all four fields, including the levels map.
 */
data class MatchNotificationItem(
    val followedMatch: FollowedMatch,
    override val allCount: Int,
    override val enabledCount: Int,
    override val levels: Map<CompetitionLevel, Boolean>,
) : NotificationLevelState
