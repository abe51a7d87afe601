/*
 * Hands the chosen comment to the CommentInputHost found under its class-name tag, if there is
 * one, and then always sends the close event.
 */
package unnamed

import landaZo.core.domain.model.Comment

class CommentSelectHandler(val fragment: ConversationFragment): (Comment) -> Unit {
  override fun invoke(comment: Comment) {
    (fragment.parentFragmentManager.findFragmentByTag(CommentInputHost::class.java.name) as CommentInputHost?)?.onCommentSelected(comment, false)
    fragment.viewModel.navigator.send(ConversationEvent.OnCloseAction)
  }
}
