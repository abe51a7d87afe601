/*
 * Sends the comments view model an event saying the menu for this comment closed.
 */
package unnamed

import landaZo.core.domain.model.CommentMenuData

class CommentMenuAction(private val fragment: CommentsFragment, private val menuData: CommentMenuData) : Function0<Unit> {
    override fun invoke() {
        (fragment.viewModel as CommentsViewModel).eventHandler.send(NewsEvent.OnCommentMenuActionClosed(menuData.comment))
    }
}
