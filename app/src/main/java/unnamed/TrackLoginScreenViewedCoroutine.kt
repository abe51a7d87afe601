/*
 * Sends REGISTRATION_SCREEN_VIEWED to analyticsTracker, with the view model's analytics source as
 * its parameters.
 */
package unnamed

suspend fun LoginViewModel.trackLoginScreenViewedEvent() {
    val tracker = analyticsTracker
    val event = AnalyticsEventType.REGISTRATION_SCREEN_VIEWED
    val source = analyticsSource()
    tracker.sendEvent(
            event,
            AnalyticsParams(source)
    )
}
