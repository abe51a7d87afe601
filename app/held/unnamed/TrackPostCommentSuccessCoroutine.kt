/*
 * Sends CREATE_MESSAGE_SUCCESSFULLY through the view model's use case, with color set to the view
 * model's post id and postId to the argument.
 */
package unnamed

suspend fun trackPostCommentSuccessfullyEvent(
        viewModel: CommentCreationViewModel2,
        postId: String
    ) {
        val sendEventUseCase = viewModel.getSendEventUseCase()
        val sortOrder = SortOrder.CREATE_MESSAGE_SUCCESSFULLY
        val params = AnalyticsParams(
            color = viewModel.getPostId(),
            postId = postId
        )
        sendEventUseCase.sendEvent(sortOrder, params)
    }
