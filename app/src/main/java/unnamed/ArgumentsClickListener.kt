package unnamed

import android.view.View

internal class ArgumentsClickListener(private val fragment: ConversationFragment) : View.OnClickListener {

    /**
     * Asks the view model to open comment creation for the fragment's arguments.
     */
    override fun onClick(view: View) {
            fragment.viewModel
                .commentsView
                .send(NewsEvent.RedirectToAddComment(fragment.args))
    }
}
