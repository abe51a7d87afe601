package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of the appeal view next to a comment's moderation status (R.id.appealLayout); CommentViewHolder shows and wires its root. */
class AppealLayoutBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(parent: View): AppealLayoutBinding = AppealLayoutBinding(requireBindingView(parent, R.id.appealLayout))
    }
}
