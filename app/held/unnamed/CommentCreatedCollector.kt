/*
 * Resets the conversation filter to the default tab about one second after a root comment is
 * emitted, unless the view model already shows the default tab.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Comment
import landaZo.core.presentation.flow.conversation.ConversationVM

class CommentCreatedCollector(private val viewModel: ConversationVM) : FlowCollector<Comment> {
    override suspend fun emit(value: Comment) {
        if (viewModel.selectedConversationFilter == Tab.ConversationFilter.DEFAULT_TAB) {
            return
        }

        // Short pause before switching back to the default tab
        delay(1000)

        // Only root comments trigger the reset, and the check runs after the delay, so other
        // comments still wait it out.
        if (value.isRootComment()) {
            viewModel.conversationFilterState.set(Tab.ConversationFilter.DEFAULT_TAB)
        }
    }
}
