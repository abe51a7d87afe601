package unnamed

/** Names the player page's tab views and logs the page's events and screens for [analytics]. */
class PlayerPageLogger(tracker: EventTracker2) {
    val analytics = Analytics(tracker)

    fun screenName(type: PlayerPageTabType): String = "player_" + type.name.lowercase()

    class Analytics(private val tracker: Tracker) {
        fun log(name: String, parameters: Map<String, String>) = tracker.logEvent(name, parameters)

        fun logScreen(name: String, parameters: Map<String, String>) = tracker.trackScreen(name, parameters)
    }
}
