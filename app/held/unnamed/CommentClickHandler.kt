package unnamed

import landaZo.core.domain.model.Comment

/**
 * Single-invocation edit wrapper. The comment is [take]n from the [OneShotValue] first; if it is present, it is forwarded to
 * the fragment's view model together with the fragment's `args`.
 */
class CommentClickHandler(private val fragment: ConversationFragment) : (OneShotValue<Comment>) -> Unit {

  override fun invoke(event: OneShotValue<Comment>) {
    // take() hands the comment out once. An empty holder does nothing, so re-delivery doesn't
    // reopen the edit.
    event.take()?.let { comment ->
      (fragment.viewModel as NewsCommentsViewModel)
        .commentsView()
        .handleEvent(ConversationEvent.OnEditClicked(fragment.args, comment))
    }
  }
}
