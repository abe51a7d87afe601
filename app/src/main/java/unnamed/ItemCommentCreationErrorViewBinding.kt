/*
 * Holds the comment creation error view's message and retry views; bind casts the inflated root to
 * LinearLayout and looks both up by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_comment_creation_error_view.xml; CommentCreationErrorView: the message and its retry link. */
class ItemCommentCreationErrorViewBinding(
    private val rootView: LinearLayout,
    @JvmField val errorMessageTv: TextView,
    @JvmField val retryBtn: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ItemCommentCreationErrorViewBinding {
            val root = inflater.inflate(R.layout.landazo_core_item_comment_creation_error_view, parent, false)
            // Attached here rather than by the inflater, which with attachToRoot true would return
            // the parent instead of the layout's root; a null parent leaves it unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ItemCommentCreationErrorViewBinding {
            // errorMessageTv and retryBtn are both TextViews, so their order here must match the
            // constructor.
            return ItemCommentCreationErrorViewBinding(
                view as LinearLayout,
                requireBindingView<TextView>(view, R.id.errorMessageTv),
                requireBindingView<TextView>(view, R.id.retryBtn),
            )
        }
    }
}
