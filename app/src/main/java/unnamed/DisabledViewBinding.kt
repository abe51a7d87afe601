/*
 * Wraps an overlay view in a ViewBinding: inflate builds the view from the layout and hands it to
 * bind, which only wraps the given root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_disabled_overlay.xml; the overlay over a comment that cannot be used. */
class DisabledViewBinding(
    private val rootView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DisabledViewBinding {
            // Inflated unattached so the root still gets the parent's layout params, then added by
            // hand only when attachToParent is set; a null parent leaves it detached.
            val root = inflater.inflate(R.layout.landazo_core_disabled_overlay, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): DisabledViewBinding {
            return DisabledViewBinding(
                view,
            )
        }
    }
}
