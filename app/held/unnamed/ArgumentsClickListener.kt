package unnamed

import android.view.View

internal class ArgumentsClickListener(private val fragment: CommentInputHost) : View.OnClickListener {

    /**
     * Assumes the view model is a ConversationStateProvider; otherwise the cast throws.
     */
    override fun onClick(view: View) {
            (fragment.viewModel as ConversationStateProvider)
                .commentsView
                .send(ConversationEvent.RedirectToAddComment(fragment.args))
    }
}
