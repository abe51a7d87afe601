/*
 * Sends a close action to the view model on any comment click, whatever the comment.
 */
package unnamed

import landaZo.core.domain.model.Comment

class CommentClickHandler3(
    private val fragment: CommentCreationFragment
) : (Comment) -> Unit {

    override operator fun invoke(comment: Comment) {
        fragment.viewModel.eventHandler().onEvent(CommentCreationEvent.OnCloseAction)
    }

}
