/*
 * Holds a followed match's notification counts and per-level flags.
 */
package unnamed

data class MatchNotificationItem(
    val followedMatch: FollowedMatch,
    val allCount: Int,
    val enabledCount: Int,
    val levels: Map<CompetitionLevel, Boolean>,
) {
    val options: Map<CompetitionLevel, Boolean> get() = levels
}

/**
 * True for empty levels, since all returns true when there are no values.
 */
fun areAllEnabled(item: MatchNotificationItem): Boolean = item.levels.values.all { it }
