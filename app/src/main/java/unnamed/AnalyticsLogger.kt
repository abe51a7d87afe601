package unnamed

/** Logs the app's analytics events through the event tracker. */
class AnalyticsLogger(private val eventTracker: EventTracker) {
    fun notifyReachedFirstFrame() {
        eventTracker.logEvent("first_frame_reached", emptyMap())
    }

    /** Logs [action] on [level]'s content (the match page's betting banner shown). */
    fun log(level: NotificationLevel, action: ContentAction) {
        eventTracker.logEvent(level.name, mapOf("content" to action.name))
    }

    enum class NotificationLevel { BetterCollective }

    enum class ContentAction { MatchPage }
}
