/*
 * Binds the article-preview layout to typed view fields. inflate builds the view tree without
 * attaching it, adds it to the parent only when asked, and then passes the root to bind. bind
 * casts the root to LinearLayout and looks up the article image, the article text and the
 * spot-name text by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_layout_article_preview.xml; the article the conversation belongs to. */
class ArticlePreviewBinding(
    private val rootView: LinearLayout,
    @JvmField val ivArticle: ImageView,
    @JvmField val tvArticle: TextView,
    @JvmField val tvSpotName: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ArticlePreviewBinding {
            // Inflating with attach false lets the parent's layout params apply without attaching.
            // The add below happens only on request, and it adds nothing when parent is null.
            val root = inflater.inflate(R.layout.landazo_core_layout_article_preview, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ArticlePreviewBinding {
            // The root must be a LinearLayout, or the cast throws before any lookup.
            return ArticlePreviewBinding(
                view as LinearLayout,
                requireBindingView<ImageView>(view, R.id.ivArticle),
                requireBindingView<TextView>(view, R.id.tvArticle),
                requireBindingView<TextView>(view, R.id.tvSpotName),
            )
        }
    }
}
