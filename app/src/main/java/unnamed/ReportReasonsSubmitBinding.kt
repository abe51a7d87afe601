/*
 * Binds the report reasons submit screen, whose toolbar, text field and button row come from
 * included layouts. bind fetches each included root by id and hands it to that layout's own
 * binding's bind, so their children are fetched inside those roots. inflate creates the view
 * unattached and calls bind with it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_fragment_report_reasons_submit.xml; ReportReasonsSubmitFragment: the reasons list, the text field and submit/cancel. */
class ReportReasonsSubmitBinding(
    private val rootView: LinearLayout,
    @JvmField val toolbar: ReportReasonToolbarBinding,
    @JvmField val tvDescription: TextView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val editTextLayout: ReportReasonInputBinding,
    @JvmField val buttons: SubmitButtonsBinding,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ReportReasonsSubmitBinding {
            // Unattached inflation returns this screen's root for bind; it joins a non-null parent
            // only when attachToParent is true.
            val root = inflater.inflate(R.layout.landazo_core_fragment_report_reasons_submit, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ReportReasonsSubmitBinding {
            // ReportReasonToolbarBinding and ReportReasonInputBinding cast their included roots to
            // LinearLayout, so those includes must keep a LinearLayout as their top view.
            return ReportReasonsSubmitBinding(
                view as LinearLayout,
                ReportReasonToolbarBinding.bind(requireBindingView(view, R.id.toolbar)),
                requireBindingView<TextView>(view, R.id.tvDescription),
                requireBindingView<RecyclerView>(view, R.id.recyclerView),
                ReportReasonInputBinding.bind(requireBindingView(view, R.id.editTextLayout)),
                SubmitButtonsBinding.bind(requireBindingView(view, R.id.buttons)),
            )
        }
    }
}
