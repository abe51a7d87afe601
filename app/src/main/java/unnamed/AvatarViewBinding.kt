/*
 * Wraps the avatar layout: inflate builds the view tree and passes it to bind, which casts the
 * root to FrameLayout and finds the avatar ImageView by id, failing with the id's name if it is
 * missing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_avatar_view.xml; the current user's avatar. */
class AvatarViewBinding(
    private val rootView: FrameLayout,
    @JvmField val avatar: ImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): AvatarViewBinding {
            // Inflated unattached, the parent only lends layout params; with attachToParent and a
            // null parent nothing is added.
            val root = inflater.inflate(R.layout.landazo_core_avatar_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): AvatarViewBinding {
            return AvatarViewBinding(
                view as FrameLayout,
                requireBindingView<ImageView>(view, R.id.avatar),
            )
        }
    }
}
