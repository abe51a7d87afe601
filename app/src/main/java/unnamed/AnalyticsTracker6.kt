package unnamed

/** Tracks the player page's follows (CommonPlayerPageViewModel's form): entity type, name, screen and location. */
class AnalyticsTracker6(private val tracker: Tracker) {
    enum class FollowType { Player }
    enum class ScreenType { Player }

    fun trackFollow(type: FollowType, name: String, screen: ScreenType, location: String?) = track("follow", type, name, screen, location)

    fun trackUnfollow(type: FollowType, name: String, screen: ScreenType, location: String?) = track("unfollow", type, name, screen, location)

    private fun track(event: String, type: FollowType, name: String, screen: ScreenType, location: String?) {
        val metadata = mapOf("entity_type" to type.name.lowercase(), "entity_name" to name, "screen_name" to screen.name.lowercase())
        tracker.logEvent(event, if (location != null) metadata + ("${event}_location" to location) else metadata)
    }
}
