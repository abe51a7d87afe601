package unnamed

import android.view.View

/** Collapses the item view and invokes the holder's close callback. */
class ItemClickListener(
        private val owner: FullConvAdViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) = owner.run {
        // The collapse starts before the close callback runs.
        itemView.collapseAnimated()
        onClose.invoke()
    }
}
