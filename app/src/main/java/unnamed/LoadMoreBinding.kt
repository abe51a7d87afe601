/*
 * Wraps the paging loader row: a FrameLayout root around one ProgressBar; inflate creates the row
 * detached and bind wraps it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_loader.xml; the row shown while the next page loads. */
class LoadMoreBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val landazoCoreLoadMore: ProgressBar,
) : ViewBinding {
    /**
     * rootView is also a public field here, so callers can reach the root without getRoot.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LoadMoreBinding {
            val root = inflater.inflate(R.layout.landazo_core_item_loader, parent, false)
            // Nothing is added when parent is null.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LoadMoreBinding {
            return LoadMoreBinding(
                view as FrameLayout,
                requireBindingView<ProgressBar>(view, R.id.landazo_core_load_more),
            )
        }
    }
}
