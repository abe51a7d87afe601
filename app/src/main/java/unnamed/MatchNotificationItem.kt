package unnamed

/**
 * Equality compares all four fields, including the levels map.
 */
data class MatchNotificationItem(
    val followedMatch: FollowedMatch,
    val allCount: Int,
    val enabledCount: Int,
    val levels: Map<CompetitionLevel, Boolean>,
)
