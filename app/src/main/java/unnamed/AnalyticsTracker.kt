package unnamed

/**
 * A screen's analytics: the app's [Tracker] its events go to (AnalyticsTrackerFactory builds it from the tracker
 * in scope; callers send through `analytics.tracker`).
 */
class AnalyticsTracker(val tracker: Tracker) {
    /** A tracked user action, logged under its name. */
    class Action(val name: String)

    /** The screen a follow was tapped on (the event's screen_name). */
    enum class Source { Competition }

    /** The kind of item followed (the event's entity_type). */
    enum class Target { Competition }

    /** A follow, as FollowTracker logs it: entity type, name, screen and the follow's location. */
    fun follow(source: Source, name: String, target: Target, location: String?) = log("follow", source, name, target, location)

    /** As [follow], under "unfollow" and "unfollow_location". */
    fun unfollow(source: Source, name: String, target: Target, location: String?) = log("unfollow", source, name, target, location)

    private fun log(event: String, source: Source, name: String, target: Target, location: String?) {
        val metadata = mapOf(
            "entity_type" to target.name.lowercase(),
            "entity_name" to name,
            "screen_name" to source.name.lowercase(),
        )
        tracker.logEvent(event, if (location != null) metadata + ("${event}_location" to location) else metadata)
    }
}
