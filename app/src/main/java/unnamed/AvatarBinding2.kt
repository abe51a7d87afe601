/*
 * Binds the avatar layout to typed views. inflate builds the tree without attaching it, adds it to
 * the parent only when asked, and passes the root to bind. bind casts the root to FrameLayout and
 * looks up the avatar image and the online indicator by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_avatar.xml; a user's avatar with the online dot. */
class AvatarBinding2(
    private val rootView: FrameLayout,
    @JvmField val avatarImage: ImageView,
    @JvmField val avatarOnlineIndicator: ImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): AvatarBinding2 {
            // Inflating with attach false lets the parent's layout params apply. The add below
            // happens only on request, and never for a null parent.
            val root = inflater.inflate(R.layout.landazo_core_avatar, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): AvatarBinding2 {
            // The root must be a FrameLayout, or the cast throws before any lookup.
            return AvatarBinding2(
                view as FrameLayout,
                requireBindingView<ImageView>(view, R.id.avatarImage),
                requireBindingView<ImageView>(view, R.id.avatarOnlineIndicator),
            )
        }
    }
}
