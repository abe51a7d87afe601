/*
 * A no-argument callback that, when invoked, tells the thread view model's primary handler that
 * the menu for the given comment has closed.
 */
package unnamed

import landaZo.core.domain.model.CommentMenuData

class CommentMenuAction(
    val owner: CommentThreadFragment,
    val data: CommentMenuData
) : () -> Unit {
    override fun invoke() {
        (owner.viewModel as CommentThreadViewModel2).primary.handleUiEvent(
            CommentThreadEvent.OnCommentMenuClosed(data.comment)
        )
    }
}
