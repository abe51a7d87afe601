/*
 * Reports the GIF or image removal to the view model on click, then sends a comment update.
 */
package unnamed

import android.view.View

class ViewModelClickListener3(
    private val fragment: ConversationFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        (fragment.viewModel as CommentViewModel).navigator.handleAction(CommentInputAction.OnGifOrImageRemoved)
        fragment.sendCommentUpdate()
    }
}
