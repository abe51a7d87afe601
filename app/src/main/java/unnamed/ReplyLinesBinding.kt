/*
 * Gives typed access to a comment row's four reply-depth lines. inflate builds the layout and
 * hands its root to bind, which casts the root and fetches each line by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_comment_lines.xml; the lines that indent a reply by its depth. */
class ReplyLinesBinding(
    private val rootView: LinearLayout,
    @JvmField val replyLine1: View,
    @JvmField val replyLine2: View,
    @JvmField val replyLine3: View,
    @JvmField val replyLine4: View,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ReplyLinesBinding {
            // Inflated with attachToRoot false so the call returns the new root rather than the
            // parent; the parent still supplies layout params, and the root is added to it only on
            // request.
            val root = inflater.inflate(R.layout.landazo_core_item_comment_lines, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ReplyLinesBinding {
            // The root must be a LinearLayout, or this cast throws.
            return ReplyLinesBinding(
                view as LinearLayout,
                requireBindingView<View>(view, R.id.reply_line_1),
                requireBindingView<View>(view, R.id.reply_line_2),
                requireBindingView<View>(view, R.id.reply_line_3),
                requireBindingView<View>(view, R.id.reply_line_4),
            )
        }
    }
}
