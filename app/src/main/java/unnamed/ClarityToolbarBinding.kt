/*
 * Wraps the clarity toolbar layout in typed references: inflate builds the tree and hands its root
 * to bind, which casts it to a LinearLayout and finds the close icon and title by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_clarity_toolbar.xml. */
class ClarityToolbarBinding(
    private val rootView: LinearLayout,
    @JvmField val toolbarClose: ImageView,
    @JvmField val titleText: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ClarityToolbarBinding {
            // Inflated unattached so the returned view is the layout's own root, not the parent;
            // it is attached by hand on the next line.
            val root = inflater.inflate(R.layout.landazo_core_clarity_toolbar, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ClarityToolbarBinding {
            // Throws ClassCastException if the root is not a LinearLayout.
            return ClarityToolbarBinding(
                view as LinearLayout,
                requireBindingView<ImageView>(view, R.id.landazo_core_toolbar_close),
                requireBindingView<TextView>(view, R.id.landazo_core_toolbar_title),
            )
        }
    }
}
