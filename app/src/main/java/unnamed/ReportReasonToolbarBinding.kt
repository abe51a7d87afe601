/*
 * Binds the report reasons toolbar. inflate builds the layout and passes its root to bind, which
 * casts it to LinearLayout and fetches the back icon, the title and the close icon by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_layout_report_reason_toolbar.xml. */
class ReportReasonToolbarBinding(
    private val rootView: LinearLayout,
    @JvmField val ivBack: ImageView,
    @JvmField val tvTitle: TextView,
    @JvmField val ivClose: ImageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ReportReasonToolbarBinding {
            // Inflating unattached returns the toolbar's own root; it joins a non-null parent only
            // when attachToParent is true.
            val root = inflater.inflate(R.layout.landazo_core_layout_report_reason_toolbar, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ReportReasonToolbarBinding {
            // A root that is not a LinearLayout makes this cast throw.
            return ReportReasonToolbarBinding(
                view as LinearLayout,
                requireBindingView<ImageView>(view, R.id.ivBack),
                requireBindingView<TextView>(view, R.id.tvTitle),
                requireBindingView<ImageView>(view, R.id.ivClose),
            )
        }
    }
}
