package unnamed

import android.view.View

class ClickHandler2(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 passes target to d.a. Any other kind casts target to ConversationFragment, so a
        // mismatched target throws ClassCastException.
        when(kind) {
            0 -> com.google.android.exoplayer2.ui.d.a(this.target as com.google.android.exoplayer2.ui.d)
            else -> {
                val target = this.target as ConversationFragment
                (target.viewModel as ConversationViewModel).events().dispatch(NewsEvent.OnArticleHeaderClicked)
            }
        }
    }
}
