/*
 * Binds the link preview card: [inflate] builds the layout and passes its root to [bind], which
 * casts the root to MaterialCardView and finds the domain name, image and text views by id. Either
 * entry point yields the same binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/** View binding of res/layout/landazo_core_layout_preview_link.xml; the preview of a link in a comment. */
class PreviewLinkBinding(
    private val rootView: MaterialCardView,
    @JvmField val landazoCoreDomainName: TextView,
    @JvmField val landazoCorePreviewLinkImage: ImageView,
    @JvmField val landazoCorePreviewLinkText: TextView,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): PreviewLinkBinding {
            // The inflater never attaches the view, so the parent only supplies layout params; the
            // view is added to the parent afterwards, and only when attachToParent is true and a
            // parent is given.
            val root = inflater.inflate(R.layout.landazo_core_layout_preview_link, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): PreviewLinkBinding {
            // A root that is not a MaterialCardView throws ClassCastException here.
            return PreviewLinkBinding(
                view as MaterialCardView,
                requireBindingView<TextView>(view, R.id.landazo_core_domain_name),
                requireBindingView<ImageView>(view, R.id.landazo_core_preview_link_image),
                requireBindingView<TextView>(view, R.id.landazo_core_preview_link_text),
            )
        }
    }
}
