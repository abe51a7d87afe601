/*
 * Binds the rejected-comment layout: a LinearLayout root with a guidelines text and an appeal row
 * made of an icon, a description and a progress bar. inflate inflates detached, attaches when
 * asked, and passes the root to bind, which looks up each child by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_layout_comment_clarity_rejected.xml. */
class RejectedClarityBinding(
    private val rootView: LinearLayout,
    @JvmField val guidelinesText: TextView,
    @JvmField val appealLayout: LinearLayout,
    @JvmField val appealIconIv: ImageView,
    @JvmField val appealDescriptionTv: TextView,
    @JvmField val appealLoadingView: ProgressBar,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Static, overloaded entry points for Java callers.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): RejectedClarityBinding {
            // Detached inflation returns the layout root, and the parent only gives layout params.
            val root = inflater.inflate(R.layout.landazo_core_layout_comment_clarity_rejected, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): RejectedClarityBinding {
            // The cast needs a LinearLayout root; guidelinesText reads id
            // reasonCommunityGuidelinesTv, and the other fields match their ids.
            return RejectedClarityBinding(
                view as LinearLayout,
                requireBindingView<TextView>(view, R.id.reasonCommunityGuidelinesTv),
                requireBindingView<LinearLayout>(view, R.id.appealLayout),
                requireBindingView<ImageView>(view, R.id.appealIconIv),
                requireBindingView<TextView>(view, R.id.appealDescriptionTv),
                requireBindingView<ProgressBar>(view, R.id.appealLoadingView),
            )
        }
    }
}
