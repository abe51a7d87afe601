package unnamed

import android.view.View

class ClickHandler2(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 runs target as a () -> Unit. Any other kind casts target to ConversationFragment, so a
        // mismatched target throws ClassCastException.
        when(kind) {
            0 -> (this.target as () -> Unit).invoke()
            else -> {
                val target = this.target as ConversationFragment
                target.viewModel.commentsView.send(NewsEvent.OnArticleHeaderClicked)
            }
        }
    }
}
