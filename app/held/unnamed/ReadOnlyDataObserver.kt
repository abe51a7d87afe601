/*
 * Matches the conversation screen to read-only state by switching the shown panel and the
 * adapter's compact mode.
 */
package unnamed

internal class ReadOnlyDataObserver(
    private val binding: ConversationBinding,
    private val host: CommentInputHost,
) : (ConversationStateData) -> Unit {

    override operator fun invoke(readOnlyData: ConversationStateData) {
        if (readOnlyData.isReadOnly) {
            // Child 1 is shown for read-only conversations and child 0 otherwise.
            binding.contentSwitcher.displayedChild = 1
        } else {
            binding.contentSwitcher.displayedChild = 0
        }

        with(host.conversationAdapter) {
            // The adapter is refreshed only when the flag actually changes, not on every repeated
            // state.
            if (readOnlyData.isReadOnly != isCompactMode) {
                isCompactMode = readOnlyData.isReadOnly
                refresh()
            }
        }

    }

}
