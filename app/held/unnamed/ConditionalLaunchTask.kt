/*
 * Launches a state-update coroutine in the scope only when the comment state needs an update, and
 * reports whether it launched.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConditionalLaunchTask(
    private val commentState: CommentState,
    private val scope: CoroutineScope
) : () -> Boolean {

    override fun invoke(): Boolean {
        return if (commentState.needsUpdate()) {
            scope.launch(block = StateUpdateBlock(commentState))
            true
        } else {
            false
        }
    }
}
