/*
 * Decay animation spec whose motion comes from a FlingCalculator built from the scroll friction
 * and the density. Every query recomputes the fling from the initial velocity alone and converts
 * between the animation's nanoseconds and the calculator's milliseconds. The initial value only
 * shifts the result.
 */
package unnamed

import kotlin.math.sign

class FlingAnimationSpec(density: Density) : FloatDecayAnimationSpec {
    private val spring = FlingCalculator(ScrollDensityHelper.scrollFriction, density)

    override val absVelocityThreshold: Float
        get() = 0f

    override fun getDurationNanos(initialValue: Float, initialVelocity: Float): Long {
        return spring.flingInfo(initialVelocity).duration * 1_000_000L
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        initialVelocity: Float
    ): Float {
        // Integer division truncates, so 1,999,999 ns becomes 1 ms.
        val playTimeMillis = playTimeNanos / 1_000_000
        val info = spring.flingInfo(initialVelocity)
        return info.valueAt(playTimeMillis) + initialValue
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        initialVelocity: Float
    ): Float {
        val playTimeMillis = playTimeNanos / 1_000_000
        val info = spring.flingInfo(initialVelocity)
        return info.velocityAt(playTimeMillis)
    }

    override fun getTargetValue(initialValue: Float, initialVelocity: Float): Float {
        // The distance takes the velocity's sign: velocity -500, distance 200 and initial value
        // 100 give a target of -100.
        return sign(initialVelocity) * spring.flingInfo(initialVelocity).distance + initialValue
    }
}
