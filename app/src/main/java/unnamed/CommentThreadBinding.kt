/*
 * Wraps the inflated comment-thread layout so callers reach its child views as typed fields.
 * inflate builds the view tree and passes its root to bind, which looks up each child by id. The
 * error view and the toolbar are wrapped in their own binding classes rather than exposed as raw
 * views.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_fragment_comment_thread.xml; CommentThreadFragment: the flipper shows the replies (0) or the error (1). */
class CommentThreadBinding(
    private val rootView: ConstraintLayout,
    @JvmField val errorView: ConversationErrorBinding,
    @JvmField val listFlipper: ViewFlipper,
    @JvmField val rvThread: RecyclerView,
    @JvmField val landazoToolbar: ConversationInfoToolbarBinding,
    @JvmField val srThread: SwipeRefreshLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): CommentThreadBinding {
            // Passing the parent with false uses it only for layout params, so the view is
            // attached on the next line only when the caller asks.
            val root = inflater.inflate(R.layout.landazo_core_fragment_comment_thread, parent, false)
            // With a null parent nothing is attached, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): CommentThreadBinding {
            // The root is cast to ConstraintLayout, so a layout whose root is another type fails
            // here with a ClassCastException.
            return CommentThreadBinding(
                view as ConstraintLayout,
                ConversationErrorBinding.bind(requireBindingView(view, R.id.errorView)),
                requireBindingView<ViewFlipper>(view, R.id.listFlipper),
                requireBindingView<RecyclerView>(view, R.id.rvThread),
                ConversationInfoToolbarBinding.bind(requireBindingView(view, R.id.landazo_toolbar)),
                requireBindingView<SwipeRefreshLayout>(view, R.id.srThread),
            )
        }
    }
}
