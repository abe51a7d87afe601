/*
 * Maps an item type or a team type to an analytics owner type by ordinal: 0 gives Player, 1 gives
 * Competition and 2 gives Team. Any other ordinal throws NoWhenBranchMatchedException.
 */
package unnamed

fun followedItemToOwnerType(item: FollowedItemUiModel): AnalyticsTracker6.OwnerType =
    when (item.type.ordinal) {
        0 -> AnalyticsTracker6.OwnerType.Player
        1 -> AnalyticsTracker6.OwnerType.Competition
        2 -> AnalyticsTracker6.OwnerType.Team
        else -> throw NoWhenBranchMatchedException()
    }

fun teamTypeToOwnerType(type: TeamType): AnalyticsTracker6.OwnerType =
    when (type.ordinal) {
        0 -> AnalyticsTracker6.OwnerType.Player
        1 -> AnalyticsTracker6.OwnerType.Competition
        2 -> AnalyticsTracker6.OwnerType.Team
        else -> throw NoWhenBranchMatchedException()
    }
