/*
 * Holds the light comment-creation header's views: inflate builds the layout and passes its root
 * to bind, which casts it to FrameLayout and finds the title by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_comment_creation_header_light.xml. */
class HeaderLightBinding(
    private val rootView: FrameLayout,
    @JvmField val landazoCoreCommentCreationTitle: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): HeaderLightBinding {
            // Parent only supplies layout params here; the view is attached below, and only when
            // asked and parent isn't null.
            val root = inflater.inflate(R.layout.landazo_core_comment_creation_header_light, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): HeaderLightBinding {
            // The cast throws if the layout's root is not a FrameLayout.
            return HeaderLightBinding(
                view as FrameLayout,
                requireBindingView<TextView>(view, R.id.landazo_core_comment_creation_title),
            )
        }
    }
}
