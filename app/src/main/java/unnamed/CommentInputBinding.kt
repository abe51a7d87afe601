/*
 * Wraps the comment type area layout: inflate builds the view tree and passes it to bind, which
 * casts the root to FrameLayout and looks up the comment text field by id, so both entry points
 * give the same binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_layout_comment_creation_type_area.xml. */
class CommentInputBinding(
    private val rootView: FrameLayout,
    @JvmField val commentText: EditText,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): CommentInputBinding {
            val root = inflater.inflate(R.layout.landazo_core_layout_comment_creation_type_area, parent, false)
            // The layout is always inflated unattached and then added here, so a null parent with
            // attachToParent true leaves the root detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): CommentInputBinding {
            return CommentInputBinding(
                view as FrameLayout,
                requireBindingView<EditText>(view, R.id.commentText),
            )
        }
    }
}
