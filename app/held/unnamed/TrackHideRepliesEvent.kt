/*
 * Sends HIDE_MORE_REPLIES_CLICKED through the view model's tracker, with params built from its
 * analytics context, conversation id and comment id.
 */
package unnamed

class TrackHideRepliesEvent(
    val viewModel: ConversationViewModel,
    val conversationId: String,
    val commentId: String
) {
    suspend operator fun invoke() {
        viewModel.getEventTracker().sendEvent(
            SortOrder.HIDE_MORE_REPLIES_CLICKED,
            ConversationViewModel.createEventParams(viewModel, viewModel.getAnalyticsContext(), conversationId, commentId)
        )
    }
}
