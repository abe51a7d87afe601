/*
 * Wraps the comment creation activity layout in typed references: a FrameLayout root holding one
 * FragmentContainerView, found by id in bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_activity_comment_creation.xml; CommentCreationActivity: the container of CommentCreationFragment. */
class CommentCreationBinding(
    private val rootView: FrameLayout,
    @JvmField val container: FragmentContainerView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): CommentCreationBinding {
            // Inflated unattached so bind gets the layout's root, not the parent; with
            // attachToParent set the root is added by hand, and with no parent nothing is added.
            val root = inflater.inflate(R.layout.landazo_core_activity_comment_creation, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): CommentCreationBinding {
            // Throws ClassCastException if the root is not a FrameLayout.
            return CommentCreationBinding(
                view as FrameLayout,
                requireBindingView<FragmentContainerView>(view, R.id.fragmentContainerView),
            )
        }
    }
}
