/*
 * Collects the comment flow cached for one conversation into a CommentCreatedCollector bound to
 * the view model, so this call suspends for as long as that flow is collected.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import landaZo.core.presentation.flow.conversation.ConversationVM

class CommentCreatedObserver(
    private val conversationId: String,
    private val viewModel: ConversationVM
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        CommentCache.getCommentCache(conversationId).collect(
            CommentCreatedCollector(viewModel)
        )
    }
}
