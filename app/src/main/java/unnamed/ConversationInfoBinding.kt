/*
 * Binds the conversation summary by composing two bindings: the details row (online viewers) and
 * the sorting row. bind finds each included layout by id and binds it with its own class. inflate
 * creates the view tree detached and attaches it only when asked.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_conversation_summary.xml; the comment count, online users and sort order above the list. */
class ConversationInfoBinding(
    private val rootView: LinearLayout,
    @JvmField val details: ConversationDetailsBinding,
    @JvmField val sorting: ConversationSortingBinding,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ConversationInfoBinding {
            val root = inflater.inflate(R.layout.landazo_core_item_conversation_summary, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ConversationInfoBinding {
            // The included layouts' ids are details and sorting. The root must be a LinearLayout,
            // or the cast throws.
            return ConversationInfoBinding(
                view as LinearLayout,
                ConversationDetailsBinding.bind(requireBindingView(view, R.id.details)),
                ConversationSortingBinding.bind(requireBindingView(view, R.id.sorting)),
            )
        }
    }
}
