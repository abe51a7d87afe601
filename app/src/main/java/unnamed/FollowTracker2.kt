package unnamed

/** Tracks the team page's follows (CommonTeamPageViewModel's form; the held FollowTracker is another version): entity type, name, screen and location. */
class FollowTracker(private val tracker: Tracker) {
    enum class ItemType { Team }
    enum class ScreenType { Team }

    fun trackFollow(type: ItemType, name: String, screen: ScreenType, location: String?) = track("follow", type, name, screen, location)

    fun trackUnfollow(type: ItemType, name: String, screen: ScreenType, location: String?) = track("unfollow", type, name, screen, location)

    private fun track(event: String, type: ItemType, name: String, screen: ScreenType, location: String?) {
        val metadata = mapOf("entity_type" to type.name.lowercase(), "entity_name" to name, "screen_name" to screen.name.lowercase())
        tracker.logEvent(event, if (location != null) metadata + ("${event}_location" to location) else metadata)
    }
}
