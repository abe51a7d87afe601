/*
 * Binds the screen's toolbar layout: back image and title text. inflate builds it detached,
 * optionally adds it to a parent, and bind resolves the children by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_layout_toolbar.xml; the screen toolbar: back, title. */
class ConversationInfoToolbarBinding(
    private val rootView: LinearLayout,
    @JvmField val toolbar: LinearLayout,
    @JvmField val ivBack: ImageView,
    @JvmField val toolbarTitle: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ConversationInfoToolbarBinding {
            val root = inflater.inflate(R.layout.landazo_core_layout_toolbar, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ConversationInfoToolbarBinding {
            // The root itself fills both rootView and toolbar, so toolbar and getRoot() are the
            // same view. Only the back image and the title are looked up by id.
            return ConversationInfoToolbarBinding(
                view as LinearLayout,
                view as LinearLayout,
                requireBindingView<ImageView>(view, R.id.ivBack),
                requireBindingView<TextView>(view, R.id.toolbarTitle),
            )
        }
    }
}
