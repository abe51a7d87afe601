/*
 * Binds the comment moderation status layout. inflate builds the view and passes it to bind, which
 * casts the root to LinearLayout and looks up the icon and the message views by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_comment_moderation_status.xml; a comment's moderation status. */
class StatusBinding(
    private val rootView: LinearLayout,
    @JvmField val landazoCoreModerationStatusIcon: ImageView,
    @JvmField val landazoCoreModerationStatusMessage: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): StatusBinding {
            // Inflated with attachToParent false, so parent only supplies layout params. Attaching
            // is done on the next line, and only when asked.
            val root = inflater.inflate(R.layout.landazo_core_item_comment_moderation_status, parent, false)
            // With attachToParent true but a null parent, the view stays unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): StatusBinding {
            // Throws ClassCastException if the view passed in is not a LinearLayout.
            return StatusBinding(
                view as LinearLayout,
                requireBindingView<ImageView>(view, R.id.landazo_core_moderation_status_icon),
                requireBindingView<TextView>(view, R.id.landazo_core_moderation_status_message),
            )
        }
    }
}
