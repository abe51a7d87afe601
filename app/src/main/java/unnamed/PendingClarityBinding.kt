/*
 * inflate builds the view tree and passes its root to bind, which casts that root to LinearLayout
 * and looks up the guidelines text view by id, so a caller gets both views without further
 * lookups.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_layout_comment_clarity_pending.xml. */
class PendingClarityBinding(
    private val rootView: LinearLayout,
    @JvmField val guidelinesText: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): PendingClarityBinding {
            // Inflated without attaching so that bind works on the new root itself; the root is
            // then added to parent by hand, and nothing is attached when parent is null.
            val root = inflater.inflate(R.layout.landazo_core_layout_comment_clarity_pending, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): PendingClarityBinding {
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return PendingClarityBinding(
                view as LinearLayout,
                requireBindingView<TextView>(view, R.id.reasonCommunityGuidelinesTv),
            )
        }
    }
}
