/*
 * Binds the community-guidelines page layout: its root LinearLayout, the close button and the web
 * view. The binding is reached either by inflating the layout or by wrapping a view that is
 * already inflated.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_fragment_community_guidelines.xml; CommunityGuidelinesFragment: the guidelines page. */
class CommunityGuidelinesBinding(
    private val rootView: LinearLayout,
    @JvmField val closeButton: ImageView,
    @JvmField val webView: WebView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): CommunityGuidelinesBinding {
            // Inflating with the parent but without attaching gives the root the parent's layout
            // params. The view is added only when attachToParent is true, and with a null parent
            // it stays detached.
            val root = inflater.inflate(R.layout.landazo_core_fragment_community_guidelines, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): CommunityGuidelinesBinding {
            return CommunityGuidelinesBinding(
                view as LinearLayout,
                requireBindingView<ImageView>(view, R.id.landazo_core_close),
                requireBindingView<WebView>(view, R.id.landazo_core_web_view),
            )
        }
    }
}
