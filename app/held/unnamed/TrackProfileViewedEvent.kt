/*
 * When invoked, sends one analytics event through the view model's sendEventUseCase, tagged with
 * the current user id and platform type.
 */
package unnamed

class TrackProfileViewedEvent(
    val viewModel: ProfileViewModel
) {
    suspend operator fun invoke() {
        viewModel.sendEventUseCase.sendEvent(
            eventName = SortOrder.USER_PROFILE_VIEWED,
            params = SendEventUseCase.AnalyticsParams(
                userId = viewModel.currentUserId(),
                platformType = viewModel.platformType
            )
        )
    }
}
