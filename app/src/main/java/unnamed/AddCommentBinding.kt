/*
 * Binds the write-a-comment bar's layout. inflate builds the view tree and passes its root to
 * bind, which finds the avatar include and the prompt text by id and wraps them with the root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_comment_add.xml; the write-a-comment bar. */
class AddCommentBinding(
    private val rootView: LinearLayout,
    @JvmField val avatarLayout: AvatarViewBinding,
    @JvmField val landazoCoreTextWriteComment: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): AddCommentBinding {
            // Passing false here still uses the parent's layout parameters but leaves attaching to
            // the next line, so bind always gets the layout's own root rather than parent.
            val root = inflater.inflate(R.layout.landazo_core_item_comment_add, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): AddCommentBinding {
            return AddCommentBinding(
                view as LinearLayout,
                AvatarViewBinding.bind(requireBindingView(view, R.id.avatarLayout)),
                requireBindingView<TextView>(view, R.id.landazo_core_text_write_comment),
            )
        }
    }
}
