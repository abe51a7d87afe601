/*
 * Binds the report popup layout that serves both its thank-you and its cancel forms. inflate
 * creates the view and passes its root to bind, which casts it to LinearLayout and fetches by id
 * the close and popup images, the title and description, and the four buttons. Every field is set
 * once in the constructor and stays tied to that one root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_fragment_report_reasons_popup.xml; ReportReasonsPopupFragment: the confirm/thank-you popup of a report. */
class ReportReasonsPopupBinding(
    private val rootView: LinearLayout,
    @JvmField val ivClose: ImageView,
    @JvmField val ivPopup: ImageView,
    @JvmField val reportReasonsPopupScreenTvTitle: TextView,
    @JvmField val reportReasonsPopupScreenTvDescription: TextView,
    @JvmField val btnGotIt: AppCompatButton,
    @JvmField val btnContinueReporting: AppCompatButton,
    @JvmField val btnCancelReport: LinearLayout,
    @JvmField val btnCancel: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ReportReasonsPopupBinding {
            // Inflated unattached so that the root, not the parent, comes back for bind; with
            // attachToParent true the root is then added to a non-null parent, and a null parent
            // is skipped.
            val root = inflater.inflate(R.layout.landazo_core_fragment_report_reasons_popup, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ReportReasonsPopupBinding {
            // Each type here must match the layout's view: the cancel-report button is a
            // LinearLayout and btnCancel a text view, not buttons.
            return ReportReasonsPopupBinding(
                view as LinearLayout,
                requireBindingView<ImageView>(view, R.id.iv_close),
                requireBindingView<ImageView>(view, R.id.iv_popup),
                requireBindingView<TextView>(view, R.id.report_reasons_popup_screen_tv_title),
                requireBindingView<TextView>(view, R.id.report_reasons_popup_screen_tv_description),
                requireBindingView<AppCompatButton>(view, R.id.btn_got_it),
                requireBindingView<AppCompatButton>(view, R.id.btn_continue_reporting),
                requireBindingView<LinearLayout>(view, R.id.btn_cancel_report),
                requireBindingView<AppCompatTextView>(view, R.id.btn_cancel),
            )
        }
    }
}
