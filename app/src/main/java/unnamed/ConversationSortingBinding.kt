/*
 * Wraps the conversation-sorting row's root LinearLayout and its spSorting Spinner; callers get an
 * instance from inflate, or from bind for a view that is already inflated.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_conversation_sorting.xml. */
class ConversationSortingBinding(
    private val rootView: LinearLayout,
    @JvmField val spSorting: Spinner,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ConversationSortingBinding {
            // Inflating with attachToParent false returns the new row itself rather than the
            // parent, so bind always receives the row; it is then added by hand only when asked
            // and a parent exists.
            val root = inflater.inflate(R.layout.landazo_core_item_conversation_sorting, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ConversationSortingBinding {
            // The cast needs the view's root to be a LinearLayout, otherwise it throws
            // ClassCastException.
            return ConversationSortingBinding(
                view as LinearLayout,
                requireBindingView<Spinner>(view, R.id.spSorting),
            )
        }
    }
}
