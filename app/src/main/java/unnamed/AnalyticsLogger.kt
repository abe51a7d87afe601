package unnamed

/** Logs the app's analytics events through the event tracker. */
class AnalyticsLogger(private val eventTracker: EventTracker) {
    fun notifyReachedFirstFrame() {
        eventTracker.logEvent("first_frame_reached", emptyMap())
    }
}
