/*
 * Flattens an event's params to strings, adds where and how it happened, and logs it.
 */
package unnamed

/**
 * Sends analytics events to the app's tracker, with where they happened.
 */
class CompositionKey(private val tracker: Tracker) {
    fun track(event: AnalyticsEvent, isInteraction: Boolean) {
        // The context keys are added last, so they replace any param with the same name.
        val params = event.params.keySet().associateWith { event.params.get(it).toString() } +
            mapOf(
                "page" to event.context.page.label,
                "session" to event.context.session.id,
                "screen" to event.context.screenNumber.toString(),
                "interaction" to isInteraction.toString(),
            )
        tracker.logEvent(event.name, params)
    }
}
