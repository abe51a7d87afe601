package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import landaZo.core.view.CommentCreationErrorView

/**
 * Hides the error view after a 4 second delay.
 */
class HideErrorViewCoroutine(val view: CommentCreationErrorView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the scope is cancelled during the 4000 ms delay, animateOut never runs.
        delay(4000L)
        view.animateOut(0f)
    }
}
