/*
 * Wraps the comment clarity status layout in typed references: bind casts the root to a
 * LinearLayout and finds the status container and close button by id. It binds the included
 * toolbar through ClarityToolbarBinding.bind, so the toolbar's close icon and title come along as
 * a nested binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_fragment_comment_clarity_status.xml; CommentClarityFragment: why a comment is pending or rejected. */
class CommentClarityBinding(
    private val rootView: LinearLayout,
    @JvmField val clarityToolbar: ClarityToolbarBinding,
    @JvmField val statusContainer: FrameLayout,
    @JvmField val closeBtn: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): CommentClarityBinding {
            // Inflated unattached so bind receives the layout's root rather than the parent;
            // attaching, when asked, happens on the next line.
            val root = inflater.inflate(R.layout.landazo_core_fragment_comment_clarity_status, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): CommentClarityBinding {
            return CommentClarityBinding(
                view as LinearLayout,
                ClarityToolbarBinding.bind(requireBindingView(view, R.id.landazo_core_clarity_toolbar)),
                requireBindingView<FrameLayout>(view, R.id.landazo_core_comment_clarity_container),
                requireBindingView<Button>(view, R.id.close_btn),
            )
        }
    }
}
