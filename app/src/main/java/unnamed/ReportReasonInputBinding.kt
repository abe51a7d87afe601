/*
 * Binds the report text field layout. inflate creates the view and passes its root to bind, which
 * casts it to LinearLayout and fetches the input and its length counter by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_report_reasons_additional_information_edit_text.xml. */
class ReportReasonInputBinding(
    private val rootView: LinearLayout,
    @JvmField val etInput: EditText,
    @JvmField val tvInputLength: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ReportReasonInputBinding {
            // attachToRoot stays false so the returned view is this root, which bind needs; the
            // parent only provides layout params until the root is added on request.
            val root = inflater.inflate(R.layout.landazo_core_item_report_reasons_additional_information_edit_text, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ReportReasonInputBinding {
            return ReportReasonInputBinding(
                view as LinearLayout,
                requireBindingView<EditText>(view, R.id.etInput),
                requireBindingView<TextView>(view, R.id.tvInputLength),
            )
        }
    }
}
