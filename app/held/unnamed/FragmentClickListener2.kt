package unnamed

import android.view.View

class FragmentClickListener2(private val fragment: CommentThreadFragment) : View.OnClickListener {
    /**
     * The cast throws if the fragment's view model is not a CommentThreadViewModel.
     */
    override fun onClick(v: View?) {
        (fragment.viewModel as CommentThreadViewModel).actions.onEvent(ViewEvent.OnConversationRetry)
    }
}
