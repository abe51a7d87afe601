package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.math.abs

/**
 * Per-frame callback of a decay animation. Scrolls by the delta towards the coerced value,
 * reports the consumed amount and cancels the animation when the delta was not fully
 * consumed or the value had to be coerced.
 */
internal class DragDeltaHandler(
    private val target: Float,
    private val offset: ScrollAnchor,
    private val decay: FloatTransform2,
    private val onDelta: (Float) -> Unit,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animState: AnimationScope<Float, AnimationVector1D>) {
        // The coerced value is the target position for this frame.
        val next = clampFlingDelta(animState.value, target)
        val remainingDelta = next - offset.value
        val consumedDelta = decay.scrollBy(remainingDelta)
        onDelta(consumedDelta)

        // Up to 0.5 of unconsumed delta is tolerated before the animation stops.
        val isResidualDelta = abs(remainingDelta - consumedDelta) > 0.5f
        val isCoerced = next != animState.value
        if (isResidualDelta || isCoerced) {
            animState.cancelAnimation()
        }
        // Updated after any cancel, so the amount consumed in this frame is still counted.
        offset.value += consumedDelta
    }
}
