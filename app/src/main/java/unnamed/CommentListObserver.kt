/*
 * Observes comment lists for the conversation fragment and submits each one to its adapter, with a
 * FULL_CONV_AD_MARKER item appended last.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer

import landaZo.core.domain.model.Comment

internal class CommentListObserver(private val fragment: ConversationFragment) : Observer<List<CommentItem>> {
    override fun onChanged(commentVMs: List<CommentItem>) {
        if (commentVMs.isNotEmpty()) {
            with(fragment) {
                    conversationAdapter.submitList(commentVMs + listOf(CommentItem(Comment.FULL_CONV_AD_MARKER, null)), conversationAdapter.imagesEnabled)
                // Only a non-empty list switches to child 1 and shows the footer; an empty list
                // leaves both unchanged.
                with(binding) {
                    listFlipper.displayedChild = 1
                    landazoCoreFooter.visibility = View.VISIBLE
                }
            }
        } else {
                fragment.conversationAdapter.submitList(listOf(CommentItem(Comment.FULL_CONV_AD_MARKER, null)), fragment.conversationAdapter.imagesEnabled)
        }
    }
}
