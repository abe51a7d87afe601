/*
 * Binds the error row of the conversation list: the root, the message text and the button under
 * it. inflate builds the row detached, optionally adds it to a parent, then bind finds both
 * children by id. retryButton and actionButton name the same button.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_error.xml; the error state with its retry button. */
class ConversationErrorBinding(
    private val rootView: LinearLayout,
    @JvmField val errorText: TextView,
    @JvmField val actionButton: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The conversation screen names the retry button so. */
    val retryButton: Button get() = actionButton

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ConversationErrorBinding {
            val root = inflater.inflate(R.layout.landazo_core_item_error, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ConversationErrorBinding {
            // tvErrorMessage becomes errorText and btnRetry becomes actionButton. The root must be
            // a LinearLayout, or the cast throws.
            return ConversationErrorBinding(
                view as LinearLayout,
                requireBindingView<TextView>(view, R.id.tvErrorMessage),
                requireBindingView<Button>(view, R.id.btnRetry),
            )
        }
    }
}
