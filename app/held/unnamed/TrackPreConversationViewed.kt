/*
 * Use case that sends a VIEWED sort-order event for the view model's conversation, with its id and
 * current message count as analytics parameters.
 */
package unnamed

class TrackPreConversationViewed(
    private val viewModel: ConversationViewModel) {

    suspend operator fun invoke() {
        viewModel.sendEventUseCase
            .sendEvent(
                sortOrder = SortOrder.VIEWED,
                analyticsParams = SendEventUseCase.AnalyticsParams(
                    postId =viewModel.conversationId,
                    totalComments =viewModel.conversationLiveData.value?.messagesCount
                )
            )
    }
}
