/*
 * Binds the conversation-ended item layout, a FrameLayout root holding one TextView, either built
 * by inflate or wrapped around an existing view by bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_conversation_ended.xml. */
class ReadOnlyDisclaimerBinding(
    private val rootView: FrameLayout,
    @JvmField val landazoCoreTextview: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ReadOnlyDisclaimerBinding {
            // Inflated detached, so the returned view is the layout root.
            val root = inflater.inflate(R.layout.landazo_core_item_conversation_ended, parent, false)
            // Attaches only when asked and when a parent exists.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ReadOnlyDisclaimerBinding {
            // A root that is not a FrameLayout fails here with ClassCastException.
            return ReadOnlyDisclaimerBinding(
                view as FrameLayout,
                requireBindingView<TextView>(view, R.id.landazo_core_textview),
            )
        }
    }
}
