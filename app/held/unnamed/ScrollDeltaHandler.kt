package unnamed

import androidx.compose.foundation.gestures.k
import kotlinx.coroutines.launch

private class ScrollDeltaHandler(
    private val scrollableState: k,
) : (Float, Float) -> Boolean {
    // Starts the scroll by the given deltas and reports the action as handled
    override fun invoke(startDelta: Float, endingDelta: Float): Boolean {
        // launch returns at once, so true is reported before the scroll has run.
        scrollableState.D1().launch(
            block = ScrollByDeltaAction(scrollableState, startDelta, endingDelta),
        )
        return true
    }
}
