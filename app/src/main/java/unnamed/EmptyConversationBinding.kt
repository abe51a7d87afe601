/*
 * Inflates or wraps the empty-conversation row and hands back typed references to its root and its
 * message text. inflate creates the view tree and passes it to bind, which casts the root and
 * finds the TextView by id, so callers skip repeated lookups.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_conversation_empty.xml. */
class EmptyConversationBinding(
    private val rootView: LinearLayout,
    @JvmField val tvEmptyMessage: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): EmptyConversationBinding {
            // The view is always inflated unattached; it is added on the next line only when asked
            // and a parent exists.
            val root = inflater.inflate(R.layout.landazo_core_item_conversation_empty, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): EmptyConversationBinding {
            // A root that is not a LinearLayout makes bind throw ClassCastException.
            return EmptyConversationBinding(
                view as LinearLayout,
                requireBindingView<TextView>(view, R.id.tvEmptyMessage),
            )
        }
    }
}
