/*
 * Wraps the new-comments indicator layout: a LinearLayout root holding one message TextView;
 * inflate creates the layout and defers to bind, which LiveIndicatorBinding also calls on its
 * included child.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_live_indicator_new_comments.xml. */
class LiveIndicatorNewCommentsBinding(
    private val rootView: LinearLayout,
    @JvmField val textViewMessage: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LiveIndicatorNewCommentsBinding {
            val root = inflater.inflate(R.layout.landazo_core_item_live_indicator_new_comments, parent, false)
            // Attaching happens only when asked and a parent exists; with a null parent the view
            // stays detached and is still returned bound.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LiveIndicatorNewCommentsBinding {
            return LiveIndicatorNewCommentsBinding(
                view as LinearLayout,
                requireBindingView<TextView>(view, R.id.landazoCoreTextBlitz),
            )
        }
    }
}
