/*
 * A float animation that waits delayMillis, then eases from the initial value to the target over
 * durationMillis. getValueFromNanos subtracts the delay, clamps the time to the duration, turns it
 * into a fraction, applies easing and interpolates. getVelocityFromNanos finds velocity from two
 * value samples one millisecond apart. The total duration is delay plus duration.
 */
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FloatAnimationSpec

class DelayedEasingAnimationSpec(val durationMillis: Int, val delayMillis: Int, val easing: Easing) : FloatAnimationSpec {
    /**
     * Multiplying as Long keeps large millisecond values from overflowing Int.
     */
    val durationNanos = durationMillis.toLong() * 1000000
    val delayNanos = delayMillis.toLong() * 1000000

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float {
        // Example: duration 300 ms, delay 100 ms and play time 250 ms leave 150 ms after the
        // delay, giving fraction 0.5; any play time inside the delay clamps to 0.
        val clampedPlayTime = (playTimeNanos - this.delayNanos).coerceIn(0L, this.durationNanos)
        var fraction: Float
        // A zero duration jumps straight to the target and avoids dividing by zero.
        if (this.durationMillis == 0) {
            fraction = 1.0f
        } else {
            fraction = clampedPlayTime.toFloat() / this.durationNanos.toFloat()
        }
        if (fraction < 0.0f) {
            fraction = 0.0f
        }
        if (fraction > 1.0f) {
            fraction = 1.0f
        }
        val eased = this.easing.transform(fraction)
        // eased 0 returns initialValue and 1 returns targetValue; an easing that overshoots 0..1
        // extrapolates past them.
        return targetValue * eased + (1 - eased) * initialValue
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float {
        val clampedPlayTime = (playTimeNanos - this.delayNanos).coerceIn(0L, this.durationNanos)
        if (clampedPlayTime < 0) {
            return 0.0f
        }
        // Throughout the delay and at the first instant after it, the caller's initialVelocity is
        // returned unchanged.
        if (clampedPlayTime == 0L) {
            return initialVelocity
        }
        // Change over the last millisecond, scaled to one second
        val previousValue = getValueFromNanos(
            clampedPlayTime + this.delayNanos - 1000000L,
            initialValue,
            targetValue,
            initialVelocity
        )
        return (getValueFromNanos(
            clampedPlayTime + this.delayNanos,
            initialValue,
            targetValue,
            initialVelocity
        ) - previousValue) * 1000.0f
    }

    override fun getDurationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long {
        return (this.delayMillis + this.durationMillis).toLong() * 1000000L
    }
}
