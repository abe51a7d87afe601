/*
 * Holds a mention row's root layout, its avatar sub-binding and two text views; inflate creates
 * the view and passes it to bind, which looks up each child by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_mention.xml; one user offered for a mention. */
class MentionBinding(
    private val rootView: LinearLayout,
    @JvmField val avatarLayout: AvatarBinding2,
    @JvmField val displayNameTextView: TextView,
    @JvmField val userNameTextView: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): MentionBinding {
            // Inflated without attaching, so the parent only supplies layout params and attachment
            // is decided below.
            val root = inflater.inflate(R.layout.landazo_core_item_mention, parent, false)
            // With a null parent, attachToParent has no effect.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): MentionBinding {
            // The cast throws ClassCastException unless the root is a LinearLayout.
            return MentionBinding(
                view as LinearLayout,
                AvatarBinding2.bind(requireBindingView(view, R.id.avatarLayout)),
                requireBindingView<TextView>(view, R.id.displayNameTextView),
                requireBindingView<TextView>(view, R.id.userNameTextView),
            )
        }
    }
}
