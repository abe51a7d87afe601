/*
 * Moves a float value to zero frame by frame and reports each step to the caller. animateToZero
 * runs runFrame while the value is at least 0.01 from zero, then runDecay clears the rest in one
 * frame. Both steps share value, velocity and lastFrameTime, which are reset when a run ends.
 */
package unnamed

import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class AnimatableFloat(mapper: Mapper<Float>) {
    private var velocity: AnimationVector1D = ZERO
    var value = 0.0f
    /**
     * Long.MIN_VALUE means no frame has been seen yet, so the first frame of a run has zero
     * elapsed time.
     */
    private var lastFrameTime = Long.MIN_VALUE
    private val valueState = mapper.map(VectorConverters.FloatConverter)
    private var isRunning = false

    suspend fun animateToZero(updateValue: (Float) -> Unit, onFinish: () -> Unit) {
        if (isRunning) {
            throw IllegalStateException("animateToZero called while previous animation is running")
        }
        val scaleKey = coroutineContext[FloatScaleElement]
        // Without a FloatScaleElement in the coroutine context, the scale is 1.
        val scale = scaleKey?.scale ?: 1.0f
        isRunning = true

        try {
            while (abs(value) >= 0.01f) {
                runFrame(scale, updateValue)
                onFinish()
                if (scale == 0.0f) break
            }

            if (abs(value) != 0.0f) {
                runDecay(updateValue)
                onFinish()
            }
        } finally {
            // This reset runs even on cancellation or an exception, so the next run starts with no
            // stale frame time or velocity.
            lastFrameTime = Long.MIN_VALUE
            velocity = ZERO
            isRunning = false
        }
    }

    // Advances the animation by one frame, with the elapsed time divided by the duration scale
    private suspend fun runFrame(scale: Float, updateValue: (Float) -> Unit) {
        coroutineContext.monotonicFrameClock.withFrameNanos { frameTimeNanos ->
            if (lastFrameTime == Long.MIN_VALUE) {
                lastFrameTime = frameTimeNanos
            }
            val start = AnimationVector1D(value)
            // The elapsed time is divided by the scale, so 16,000,000 ns with a scale of 2 gives
            // 8,000,000 ns of play time.
            val playTimeNanos = ((frameTimeNanos - lastFrameTime) / scale).toLong()
            val newValue = valueState.getValueFromNanos(playTimeNanos, start, ZERO, velocity).value
            velocity = valueState.getVelocityFromNanos(playTimeNanos, start, ZERO, velocity)
            lastFrameTime = frameTimeNanos
            // The step passed on is old minus new, so a move from 10 to 7 reports 3.
            val delta = value - newValue
            value = newValue
            updateValue(delta)
        }
    }

    // Consumes whatever is left of the value in a single frame
    private suspend fun runDecay(updateValue: (Float) -> Unit) {
        coroutineContext.monotonicFrameClock.withFrameNanos {
            val remaining = value
            value = 0.0f
            updateValue(remaining)
        }
    }

    companion object {
        private val ZERO = AnimationVector1D(0.0f)
    }
}
