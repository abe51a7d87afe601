/*
 * Maps the view model's post id to a conversation id, looks up that id in the data source from
 * selectDataSource(false), and removes it from all three of its maps when the stored live data's c
 * is not positive.
 */
package unnamed

internal class ObserverRemovedContinuation(val viewModel: ConversationViewModel) {

    fun invoke() {
        with(viewModel.conversationObserverRemovedUseCase) {
            val conversationId = conversationIdMapper.map(viewModel.postId())
            val dataSource = commentRepository.selectDataSource(false)
            // With no entry for the id, liveData is null, null == false is false, and nothing is
            // removed.
            val liveData = dataSource.conversationLiveData[conversationId]

            // Remove the conversation's entries once its observer count has dropped to zero
            if (liveData?.let { it.c > 0 } == false) {
                dataSource.conversationLiveData.remove(conversationId)
                dataSource.conversationData.remove(conversationId)
                dataSource.conversationStates.remove(conversationId)
            }
        }
    }
}
