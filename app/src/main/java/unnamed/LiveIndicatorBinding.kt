/*
 * Binds the live indicator's frame: a ViewFlipper plus three nested bindings, one per child
 * layout. bind builds each nested binding by passing the included child view to that binding's own
 * bind, so each child layout's root must match the type its bind casts to.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewFlipper
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_live_indicator.xml; LiveIndicatorLayout: the flipper shows typing (0), new comments (1) or both (2). */
class LiveIndicatorBinding(
    private val rootView: FrameLayout,
    @JvmField val landazoCoreViewFlipper: ViewFlipper,
    @JvmField val liveIndicatorViewTyping: LiveIndicatorTypingBinding,
    @JvmField val liveIndicatorViewNewComments: LiveIndicatorNewCommentsBinding,
    @JvmField val liveIndicatorViewAll: LiveIndicatorAllBinding,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LiveIndicatorBinding {
            // As in the other bindings, inflation never attaches here; the next line does, and
            // only when a parent exists.
            val root = inflater.inflate(R.layout.landazo_core_item_live_indicator, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): LiveIndicatorBinding {
            // Each nested bind receives the view found under its include id, not this FrameLayout
            // root.
            return LiveIndicatorBinding(
                view as FrameLayout,
                requireBindingView<ViewFlipper>(view, R.id.landazoCoreItemLiveIndicator),
                LiveIndicatorTypingBinding.bind(requireBindingView(view, R.id.landazoCoreItemTyping)),
                LiveIndicatorNewCommentsBinding.bind(requireBindingView(view, R.id.landazoCoreItemNewComments)),
                LiveIndicatorAllBinding.bind(requireBindingView(view, R.id.landazoCoreItemAll)),
            )
        }
    }
}
