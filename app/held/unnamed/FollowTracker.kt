/*
 * Turns follow, unfollow and get-started-click callbacks into named events sent through analytics,
 * with string metadata built from the tracking names of the entity type and screen. The two follow
 * methods build the same three keys. They differ only in the event name and the location key,
 * which is added only when a location is given.
 */
package unnamed

/**
 * A [FollowAnalytics] implementation that uses [analytics] to record follow and unfollow events.
 */
class FollowTracker(@JvmField val analytics: EventTracker) : ScopedTracker, FollowAnalytics {

    override fun onFollow(
        entityType: FollowAnalytics.EntityType,
        entityName: String,
        screen: FollowAnalytics.Screen,
        location: String?,
    ) {

        val metadata =
            mapOf(
                "entity_type" to entityType.trackingName(),
                "entity_name" to entityName,
                "screen_name" to screen.trackingName(),
            )
        // Map plus pair returns a new map, so metadata itself is unchanged, and a null location
        // adds no key at all rather than a null value.
        analytics.trackEvent(
            "follow",
            // only add location if it is not null
            if (location != null) metadata + ("follow_location" to location) else metadata,
        )
    }

    override fun onUnfollow(
        entityType: FollowAnalytics.EntityType,
        entityName: String,
        screen: FollowAnalytics.Screen,
        location: String?,
    ) {
        val metadata =
            mapOf(
                "entity_type" to entityType.trackingName(),
                "entity_name" to entityName,
                "screen_name" to screen.trackingName(),
            )
        analytics.trackEvent(
            "unfollow",
            // only add location if it is not null
            if (location != null) metadata + ("unfollow_location" to location) else metadata,
        )
    }

    override fun onFollowGetStartedClick(screen: FollowAnalytics.Screen) {
        analytics.trackEvent(
            "follow_get_started_click",
            mapOf("screen_name" to screen.trackingName()),
        )
    }

    override fun getScope(): TrackingScope = ScopedTracker.defaultScope()
}
