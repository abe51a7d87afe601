package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Toggles the bottom padding of the conversation thread recyclerview, depending on if ads have
 * been shown or not.
 */
class ConversationPaddingToggle(
    val binding: AvatarBinding,
    val fragment: ConversationFragment,
) : (Boolean) -> Unit {

    override fun invoke(isShowAd: Boolean) = with(binding) {
        when (isShowAd) {
            true -> {
                // Throws if the binding has no recyclerView.
                val recyclerView = recyclerView!!

                // Leave room for the ad at the bottom.
                val newPadding = recyclerView.context.dpToPx(48)
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    recyclerView.paddingRight,
                    newPadding,
                )
                // Lets items draw into the bottom padding instead of being clipped at it.
                recyclerView.clipToPadding = false
                recyclerView.refreshDrawableState()

                /*
                 * If the position reported by the layout manager is the last item, scroll to it
                 * again so it stays in view with the new padding.
                 */
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisiblePosition = layoutManager.P0()

                val itemCount = recyclerView.adapter?.itemCount ?: 0
                // Index of the last adapter item; a missing or empty adapter gives 0, not -1.
                val index = (itemCount - 1).coerceAtLeast(0)

                // The NO_POSITION check skips the scroll when nothing is visible, such as an empty
                // list whose index was clamped to 0.
                if (lastVisiblePosition != RecyclerView.NO_POSITION && lastVisiblePosition ==
                    index
                ) {
                    recyclerView.g0(index)
                }

                // Set the flag on the adapter and refresh the last item.
                val adapter = fragment.conversationAdapter
                adapter.isImageEnabled = true
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }
            false -> {
                // Throws if the binding has no recyclerView.
                val recyclerView = recyclerView!!

                // Reset any internal padding (if any) from the bottom.
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    recyclerView.paddingRight,
                    0,
                )

                // Restores default clipping now that the bottom padding is gone.
                recyclerView.clipToPadding = true
                recyclerView.refreshDrawableState()

                // Clear the flag on the adapter and refresh the last item.
                val adapter = fragment.conversationAdapter
                adapter.isImageEnabled = false
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }
        }
    }
}
