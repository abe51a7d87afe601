/*
 * Each conversation value is stored on the view model before anything else. A non-null one has its
 * comments parent-linked, wrapped, reply-linked and grouped into top-level threads for the
 * callback state, and then its read-only mode is resolved. A null value publishes an empty list.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException
import landaZo.core.domain.model.Conversation
import androidx.compose.runtime.MutableState

/**
 * Collects the conversation flow into UI state and readonly state.
 */
class ConversationHandler(
    private val viewModel: ConversationViewModel2,
    val callback: MutableState<List<CommentListItem>>
) : (Conversation?) -> Unit {

    override fun invoke(conversation: Conversation?) {
        viewModel.conversationState.setValue(conversation)
        if (conversation != null) {
            val comments = buildComments(conversation)
            linkReplies(comments)
            this.callback.setValue(collectTopLevelThreads(comments))
            updateReadOnlyState(conversation)
        } else {
            // A null conversation empties the list but leaves loadingState unchanged.
            this.callback.setValue(emptyList())
        }
    }

    private fun updateReadOnlyState(conversation: Conversation) {
        val initialReadOnlyState = conversation.readOnly
        val ropt = viewModel.conversationOptions
        viewModel.loadingState.setValue(
            // Mode 0 follows the conversation, 1 forces read-only, 2 turns it off
            when (ropt.readOnly.ordinal) {
                0 -> initialReadOnlyState
                1 -> true
                2 -> false
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    private fun buildComments(conversation: Conversation): List<CommentWrapper> {
        val config = viewModel.configProvider.current()
        // Every mapped comment gets its parent looked up by parentId, and a null or unknown
        // parentId sets parent to null.
        conversation.commentsMapper.keys.forEach {
            val comment = conversation.commentsMapper[it]
            comment?.parent = comment?.parentId?.let { parentId -> conversation.commentsMapper[parentId] }
        }
        // The result follows commentsIds order, skips ids missing from commentsMapper, and every
        // wrapper shares the single config read above.
        return conversation.commentsIds.mapNotNull { id ->
            conversation.commentsMapper[id]?.let { CommentWrapper(it, config) }
        }
    }
}
