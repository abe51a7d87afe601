/*
 * Sends the USER_PROFILE_FOLLOW_CLICKED event through the view model's event use case, attaching
 * its analytics data and ssoPlatform.
 */
package unnamed

internal class FollowClickedTracker(private val viewModel: ProfileViewModel) {
    internal suspend fun trackFollowClickedEvent() {
        viewModel.sendEventUseCase.sendEvent(
            eventType = SortOrder.USER_PROFILE_FOLLOW_CLICKED,
            SendEventUseCase.AnalyticsParams(
                data = viewModel.analyticsData(),
                ssoPlatform = viewModel.ssoPlatform
            )
        )
    }
}
