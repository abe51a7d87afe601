package unnamed

import android.view.View

import landaZo.core.domain.model.Comment

internal class CommentListObserver(private val fragment: ConversationFragment) : Consumer<List<CommentVM>> {
    override fun accept(commentVMs: List<CommentVM>) {
        // The ad marker is always appended last. On an empty list only the marker is shown, and
        // the flipper and footer are left as they were.
        if (commentVMs.isNotEmpty()) {
            with(fragment) {
                    conversationAdapter.submitList(commentVMs + listOf(CommentVM(Comment.FULL_CONV_AD_MARKER, null)), imagesEnabled)
                with(binding) {
                    contentFlipper.displayedChild = 0
                    landazoCoreFooter.visibility = View.VISIBLE
                }
            }
        } else {
                fragment.conversationAdapter.submitList(listOf(CommentVM(Comment.FULL_CONV_AD_MARKER, null)), fragment.imagesEnabled)
        }
    }
}
