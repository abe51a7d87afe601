package unnamed

/**
 * Tracks follows: the player page's (CommonPlayerPageViewModel's form: entity type, name, screen and location) and the
 * match list's (MatchListViewModel2's form: entity type, name and the list they were followed from).
 */
class AnalyticsTracker6(private val tracker: Tracker) {
    enum class FollowType { Player }
    enum class ScreenType { Player }
    enum class Type { Match }
    enum class Category { MatchList }

    fun trackFollow(type: FollowType, name: String, screen: ScreenType, location: String?) = track("follow", type, name, screen, location)

    fun trackUnfollow(type: FollowType, name: String, screen: ScreenType, location: String?) = track("unfollow", type, name, screen, location)

    fun trackFollow(type: Type, name: String, screen: Category) = track("follow", type.name, name, screen.name, null)

    fun trackUnfollow(type: Type, name: String, screen: Category) = track("unfollow", type.name, name, screen.name, null)

    private fun track(event: String, type: FollowType, name: String, screen: ScreenType, location: String?) = track(event, type.name, name, screen.name, location)

    private fun track(event: String, type: String, name: String, screen: String, location: String?) {
        val metadata = mapOf("entity_type" to type.lowercase(), "entity_name" to name, "screen_name" to screen.lowercase())
        tracker.logEvent(event, if (location != null) metadata + ("${event}_location" to location) else metadata)
    }
}
