/*
 * Handles a submitted comment: clears the input field, passes the comment to the first
 * ConversationFragment among the parent manager's fragments if there is one, then posts a close
 * event.
 */
package unnamed

import landaZo.core.domain.model.Comment

internal class CommentSubmittedCallback(private val creationFragment: CommentCreationFragment2) :
    (Comment) -> Unit {

    override fun invoke(comment: Comment) {
        with (creationFragment) {
            getBinding().commentCreation.setText("")
            parentFragmentManager.fragments.find { it is ConversationFragment }
                ?.let { (it as ConversationFragment).onCommentCreated(comment, true) }
            viewModel.getCreationEvent().postEvent(CommentCreationEvent.OnCloseAction)
        }
    }
}
