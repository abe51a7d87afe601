/*
 * Marks the adapter's ad as expanded, redraws the first list row, then runs the completion
 * callback.
 */
package unnamed

class ShowConversationAction(private val fragment: CommentInputHost, private val onComplete: () -> Unit) : () -> Unit {
    override fun invoke() {
        fragment.conversationAdapter.isAdExpanded = true
        fragment.conversationAdapter.listUpdater.notifyItemRangeChanged(0, 1, null)
        onComplete()
    }
}
