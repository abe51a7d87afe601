/*
 * Turns a click on the view into a conversation-retry event for the comment thread's view model.
 */
package unnamed

import android.view.View

/**
 * Each click casts the fragment's view model to CommentThreadViewModel, so it must be that type.
 */
class FragmentClickListener2(private val fragment: CommentThreadFragment) : View.OnClickListener {
    /**
     * Retries loading the thread.
     */
    override fun onClick(v: View?) {
        (fragment.viewModel as CommentThreadViewModel).actions.onEvent(ViewEvent.OnConversationRetry)
    }
}
