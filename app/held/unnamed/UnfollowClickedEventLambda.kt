/*
 * Builds a suspend lambda that sends the profile unfollow-clicked event with the view model's post
 * id and target user id, both read only when the lambda runs.
 */
package unnamed

fun trackUnFollowClickedEvent(viewModel: ProfileViewModel): suspend () -> Unit = {
    val sendEventUseCase = viewModel.sendEventUseCase
    viewModel.run {
        sendEventUseCase(
            type = SortOrder.USER_PROFILE_UNFOLLOW_CLICKED,
            SendEventUseCase.AnalyticsParams(
                postId = postId(),
                targetUserId = targetUserId
            )
        )
    }
}
