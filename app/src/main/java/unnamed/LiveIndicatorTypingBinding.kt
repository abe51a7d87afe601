/*
 * Wraps the typing indicator layout: a LinearLayout root holding an image and a count TextView;
 * inflate builds the view and calls bind, the same entry LiveIndicatorBinding uses for its nested
 * typing child.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_live_indicator_typing.xml. */
class LiveIndicatorTypingBinding(
    private val rootView: LinearLayout,
    @JvmField val imageView: ImageView,
    @JvmField val textViewMessage: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LiveIndicatorTypingBinding {
            val root = inflater.inflate(R.layout.landazo_core_item_live_indicator_typing, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LiveIndicatorTypingBinding {
            // The root is cast to LinearLayout, so a layout whose root is another type fails here
            // with ClassCastException before any child is looked up.
            return LiveIndicatorTypingBinding(
                view as LinearLayout,
                requireBindingView<ImageView>(view, R.id.landazoCoreTextTypingView),
                requireBindingView<TextView>(view, R.id.landazoCoreTextTypingCount),
            )
        }
    }
}
