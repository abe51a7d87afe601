/*
 * Wraps one report-reason row so its radio button and two texts are reached as typed fields.
 * inflate builds the row and hands it to bind, which looks up each child by id under the root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_report_reason.xml; one report reason: radio, title, description. */
class LandazoCoreItemReportReasonBinding(
    private val rootView: LinearLayout,
    @JvmField val landazoCoreItemReportReasonRadioButton: RadioButton,
    @JvmField val landazoCoreItemReportReasonRadioTitle: TextView,
    @JvmField val landazoCoreItemReportReasonRadioDescription: TextView,
) : ViewBinding {
    /**
     * The root is returned as a LinearLayout rather than a plain View.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LandazoCoreItemReportReasonBinding {
            // The view is never attached here; the parent only supplies layout params.
            val root = inflater.inflate(R.layout.landazo_core_item_report_reason, parent, false)
            // The row is attached only when asked and a parent exists.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LandazoCoreItemReportReasonBinding {
            // The root must be a LinearLayout or the cast throws. The three lookups must keep the
            // constructor's order.
            return LandazoCoreItemReportReasonBinding(
                view as LinearLayout,
                requireBindingView<RadioButton>(view, R.id.landazo_core_item_report_reason_radio_button),
                requireBindingView<TextView>(view, R.id.landazo_core_item_report_reason_radio_title),
                requireBindingView<TextView>(view, R.id.landazo_core_item_report_reason_radio_description),
            )
        }
    }
}
