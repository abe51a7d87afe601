/*
 * Wraps the comment labels container layout: inflate builds the view tree and passes it to bind,
 * which looks up the guideline text and the FlowLayout holding the label views by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_layout_comment_labels_container.xml; CommentLabelsContainer: the guideline text and the container of the label views. */
class CommentLabelsContainerBinding(
    private val rootView: LinearLayout,
    @JvmField val guidelineTextView: TextView,
    @JvmField val flContainer: FlowLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): CommentLabelsContainerBinding {
            val root = inflater.inflate(R.layout.landazo_core_layout_comment_labels_container, parent, false)
            // Inflation never attaches; the root is added here instead, and a null parent skips
            // the add.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): CommentLabelsContainerBinding {
            // The root must be a LinearLayout; any other view fails the cast with
            // ClassCastException.
            return CommentLabelsContainerBinding(
                view as LinearLayout,
                requireBindingView<TextView>(view, R.id.landazo_core_tv_guideline_text),
                requireBindingView<FlowLayout>(view, R.id.landazo_core_fl_labels_container),
            )
        }
    }
}
