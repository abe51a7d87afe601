package unnamed

import android.view.View

class ViewEventClickListener(
    val owner: ConversationFragment,
) : View.OnClickListener {

    /**
     * Sends OnBackClicked. The cast throws if viewModel is not a ConversationViewModel.
     */
    override fun onClick(view: View) {
        (owner.viewModel as ConversationViewModel).actions.handleEvent(ConversationEvent.OnBackClicked)
    }
}
