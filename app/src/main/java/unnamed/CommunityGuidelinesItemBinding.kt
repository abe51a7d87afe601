/*
 * Binds the community-guidelines list item, a FrameLayout root that holds the guidelines text
 * view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_community_guidelines.xml. */
class CommunityGuidelinesItemBinding(
    private val rootView: FrameLayout,
    @JvmField val landazoCoreCommunityGuidelinesText: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): CommunityGuidelinesItemBinding {
            // The parent only supplies layout params here. Attaching is done by hand below, so
            // bind always receives the layout's root view.
            val root = inflater.inflate(R.layout.landazo_core_item_community_guidelines, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): CommunityGuidelinesItemBinding {
            // The cast throws ClassCastException when the view is not a FrameLayout. The text view
            // is resolved by its id through requireBindingView.
            return CommunityGuidelinesItemBinding(
                view as FrameLayout,
                requireBindingView<TextView>(view, R.id.landazo_core_community_guidelines_text),
            )
        }
    }
}
