/*
 * Turns a click on any view it is attached to into a back event sent through the owning fragment's
 * view model.
 */
package unnamed

import android.view.View

class ViewEventClickListener(
    val owner: ConversationFragment,
) : View.OnClickListener {

    /**
     * Sends OnBackClicked.
     */
    override fun onClick(view: View) {
        owner.viewModel.commentsView.send(NewsEvent.OnBackClicked)
    }
}
