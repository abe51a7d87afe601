/*
 * Binds the full-conversation ad row: inflate creates the layout and hands it to bind. bind takes
 * the root FrameLayout and looks up the ad container, the publisher ad holder and the close button
 * by id, in the constructor's order.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/landazo_core_item_full_conv_ad.xml; the full-conversation ad row with its close button. */
class FullConvAdBinding(
    private val rootView: FrameLayout,
    @JvmField val fullConvAdContainer: ConstraintLayout,
    @JvmField val landazoCorePublisherAdView: FrameLayout,
    @JvmField val closeBtn: ImageButton,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FullConvAdBinding {
            // Inflated unattached so the parent's layout params apply; adding to the parent is a
            // separate step below, skipped when parent is null.
            val root = inflater.inflate(R.layout.landazo_core_item_full_conv_ad, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FullConvAdBinding {
            return FullConvAdBinding(
                view as FrameLayout,
                requireBindingView<ConstraintLayout>(view, R.id.full_conv_ad_container),
                requireBindingView<FrameLayout>(view, R.id.landazo_core_publisher_ad_view),
                requireBindingView<ImageButton>(view, R.id.close_btn),
            )
        }
    }
}
