/*
 * Loads a conversation through the view model's use case and pushes the result into the view
 * model's observable state. Extract data is published while auto refresh is enabled, hidden
 * comments can be made visible, a scroll position is set only if none is pending, and then the
 * refresh and loaded states are signalled.
 */
package unnamed

import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.ExtractData

internal class ConversationDataContinuation(
    private val viewModel: ConversationViewModel2,
    val request: InParams,
    val expandHidden: Boolean
) {

    suspend fun invoke() {
        val getConversationUseCase = viewModel.conversationUseCase
        val inParams = request

        val outParams = getConversationUseCase.execute(inParams)
        val extractDataState = viewModel.extractDataState

        // Extract data is published only while autoRefreshEnabled is set; clearing the flag stops
        // later loads from overwriting it.
        outParams.extractData?.let {
            if (viewModel.autoRefreshEnabled) {
                extractDataState.value = it
                viewModel.autoRefreshEnabled = false
            }
        }
        val conversation = outParams.conversation

        // Each comment whose parent is in the mapper asks the view model to show that parent's
        // hidden replies asynchronously. Every comment found in the mapper is then marked visible
        // and stored back.
        if (expandHidden) {
            conversation.commentsIds.forEach { id ->
                conversation.commentsMapper[id]?.let { comment ->
                    conversation.commentsMapper[comment.parentId]?.let { parent ->
                        viewModel.executeAsync {
                            viewModel.showHiddenReplies(parent)
                        }
                    }
                    comment.hide = false
                    conversation.commentsMapper.put(id, comment)
                }
            }
        }
        // The index of conversationId in commentsIds becomes a one-shot scroll event only when no
        // event is pending. An id that is not in the list gives index -1 and sets nothing.
        if (this.viewModel.positionEvent.value == null) {
            this.viewModel.conversationId?.let { id ->
                val index = conversation.commentsIds.indexOf(id)
                if (index >= 0) {
                    val event = this.viewModel.positionEvent
                    event.value = OneShotValue(index)
                }
            }
        }
        this.viewModel.refreshEvent.value = Unit
        // The flag is true when the conversation has no comment ids.
        this.viewModel.loadedFlag.value = conversation.commentsIds.isEmpty()
    }
}
