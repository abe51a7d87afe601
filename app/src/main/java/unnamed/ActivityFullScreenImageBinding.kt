package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_activity_full_screen_image.xml; FullScreenImageActivity: the root takes the overlay colour; the image fragment goes into fragment_container. */
class ActivityFullScreenImageBinding(
    private val rootView: FrameLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityFullScreenImageBinding {
            val root = inflater.inflate(R.layout.landazo_core_activity_full_screen_image, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ActivityFullScreenImageBinding {
            return ActivityFullScreenImageBinding(
                view as FrameLayout,
            )
        }
    }
}
