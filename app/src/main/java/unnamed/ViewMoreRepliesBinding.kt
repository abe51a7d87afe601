/*
 * Binds the show/hide replies row: its text, arrow and progress bar are looked up by id in bind,
 * and setRootVisible shows or hides the row as a whole. inflate builds the row from its layout and
 * then hands it to bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_layout_show_hide_replies.xml; the view-more / hide replies link. */
class ViewMoreRepliesBinding(
    private val rootView: ConstraintLayout,
    @JvmField val landazoCoreViewMoreReplies: TextView,
    @JvmField val landazoCoreArrow: ImageView,
    @JvmField val landazoCoreRepliesProgress: ProgressBar,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** Shows or hides the whole link row (CommentRepliesViewHolder). */
    fun setRootVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden row takes no space in its parent.
        rootView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ViewMoreRepliesBinding {
            // Passing parent with false gives the root the parent's layout params without adding
            // it; adding is left to the next line.
            val root = inflater.inflate(R.layout.landazo_core_layout_show_hide_replies, parent, false)
            // With attachToParent true but a null parent, nothing is added and the binding is
            // still returned.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ViewMoreRepliesBinding {
            // The root cast throws if the view is not a ConstraintLayout, and each child comes
            // from requireBindingView for its id.
            return ViewMoreRepliesBinding(
                view as ConstraintLayout,
                requireBindingView<TextView>(view, R.id.landazo_core_view_more_replies),
                requireBindingView<ImageView>(view, R.id.landazo_core_arrow),
                requireBindingView<ProgressBar>(view, R.id.landazo_core_replies_progress),
            )
        }
    }
}
