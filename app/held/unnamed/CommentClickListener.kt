/*
 * Turns a click on the view into an OnCompactContainerClicked event for this comment, dispatched
 * through the fragment's view model.
 */
package unnamed

import android.view.View
import landaZo.core.domain.model.Comment

class CommentClickListener(private val fragment: AdsFragment, private val comment: Comment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.eventHandler.dispatch(ConversationEvent.OnCompactContainerClicked(comment))
    }
}
