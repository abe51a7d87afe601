/*
 * Binds the full-screen error layer: inflate builds the layout and passes it to bind, which casts
 * the root to a FrameLayout and finds the close image by the ivClose id; only that view is
 * exposed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_full_screen_error_view.xml; BaseFragment: the error layer over a disabled screen. */
class FullScreenErrorViewBinding(
    private val rootView: FrameLayout,
    @JvmField val ivClose: ImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FullScreenErrorViewBinding {
            // Attaching is left to the next line so it happens only when asked for and a parent
            // exists.
            val root = inflater.inflate(R.layout.landazo_core_full_screen_error_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FullScreenErrorViewBinding {
            return FullScreenErrorViewBinding(
                view as FrameLayout,
                requireBindingView<ImageView>(view, R.id.ivClose),
            )
        }
    }
}
