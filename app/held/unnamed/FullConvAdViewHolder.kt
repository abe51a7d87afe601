/*
 * Recycler view holder for a full-conversation ad. It keeps the close button, container and ad
 * view taken from the binding, and animates its item view into its starting state from the
 * expanded flag.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class FullConvAdViewHolder(
    binding: FullConvAdBinding,
    expanded: Boolean,
    val parent: ViewGroup?,
    onCloseFullConversationAd: CloseAdCallback
) : RecyclerView.ViewHolder(binding.root) {
    val onClose: () -> Unit = onCloseFullConversationAd
    val closeButton: ImageButton
    val container: ConstraintLayout
    val adView: FrameLayout
    var hidden: Boolean

    init {
        this.closeButton = binding.closeBtn
        this.container = binding.fullConvAdContainer
        this.adView = binding.landazoCorePublisherAdView
        this.hidden = false

        // Only the expanded case changes hidden. A collapsed holder keeps the false value set just
        // above.
        if (expanded != true) {
            itemView.collapseAnimated()
        } else {
            itemView.expandAnimated()
            this.hidden = true
        }
    }
}
