/*
 * Wraps the submit-buttons row, a LinearLayout holding cancel and submit buttons and a progress
 * bar, so callers reach those views as fields. inflate builds the view tree and passes it to bind,
 * which casts the root and looks up each child by its id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_submit_buttons.xml. */
class SubmitButtonsBinding(
    private val rootView: LinearLayout,
    @JvmField val btnCancel: Button,
    @JvmField val btnSubmit: Button,
    @JvmField val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): SubmitButtonsBinding {
            // Inflates with attach set to false so the parent still supplies layout params, and
            // the view is added only by the next line when asked.
            val root = inflater.inflate(R.layout.landazo_core_item_submit_buttons, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): SubmitButtonsBinding {
            // The cast throws ClassCastException if the layout's root is another view type.
            return SubmitButtonsBinding(
                view as LinearLayout,
                requireBindingView<Button>(view, R.id.btnCancel),
                requireBindingView<Button>(view, R.id.btnSubmit),
                requireBindingView<ProgressBar>(view, R.id.progressBar),
            )
        }
    }
}
