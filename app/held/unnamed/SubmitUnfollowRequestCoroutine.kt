/*
 * Calls the unfollow data source with the view model's post id and user id.
 */
package unnamed

suspend fun submitUnFollowRequest(viewModel: ProfileViewModel) {
    val unfollowUseCase = viewModel.unfollowUseCase
    val postId = viewModel.getPostId()
    val userId = viewModel.userId
    unfollowUseCase.repository.dataSource.unfollow(postId, userId)
}
