/*
 * Holds a comment image layout's views: inflate builds the layout, then bind casts its root to
 * FrameLayout and looks up imageView by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_layout_image_content.xml; an image of a comment. */
class ImageContentBinding(
    private val rootView: FrameLayout,
    @JvmField val imageView: ImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ImageContentBinding {
            val root = inflater.inflate(R.layout.landazo_core_layout_image_content, parent, false)
            // With attachToParent true but a null parent, the view is returned unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ImageContentBinding {
            return ImageContentBinding(
                view as FrameLayout,
                requireBindingView<ImageView>(view, R.id.imageView),
            )
        }
    }
}
