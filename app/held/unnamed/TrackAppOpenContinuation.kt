/*
 * Each call sends one APP_OPENED analytics event with "default" params through the holder's
 * analytics tracker.
 */
package unnamed

class TrackAppOpenContinuation(private val updateUserPrefUseCase: LandaZoScopeHolder) : suspend () -> Unit {

    override suspend fun invoke() {
        updateUserPrefUseCase.analyticsTracker.trackEvent(
            AnalyticsEventType.APP_OPENED,
            AnalyticsTracker.AnalyticsParams("default"),
        )
    }
}
