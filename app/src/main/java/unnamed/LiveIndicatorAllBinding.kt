/*
 * Gives typed access to the indicator row that shows both typing and comment counts; inflate
 * creates the row and hands it to bind, which wraps the root and its three children, while the
 * parent indicator binding builds it through bind alone.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_live_indicator_all.xml. */
class LiveIndicatorAllBinding(
    private val rootView: LinearLayout,
    @JvmField val imageViewTyping: ImageView,
    @JvmField val liveIndicatorTextViewNumberOfTyping: TextView,
    @JvmField val textViewNumberOfComments: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LiveIndicatorAllBinding {
            // Inflating with attachToRoot false still lets the parent supply layout params; the
            // next line does the attaching, and a null parent means nothing is added even when
            // attachToParent is true.
            val root = inflater.inflate(R.layout.landazo_core_item_live_indicator_all, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LiveIndicatorAllBinding {
            return LiveIndicatorAllBinding(
                view as LinearLayout,
                requireBindingView<ImageView>(view, R.id.imageView),
                requireBindingView<TextView>(view, R.id.tvDescription),
                requireBindingView<TextView>(view, R.id.tvCommentsCount),
            )
        }
    }
}
