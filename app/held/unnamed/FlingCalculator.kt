/*
 * Turns an initial velocity into a fixed fling distance and duration. It then samples position and
 * velocity at a play time by taking its fraction of the duration and scaling the FlingCurves
 * coefficients.
 */
package unnamed

import kotlin.math.sign

/**
 * 基于样条衰减曲线计算惯性滑动
 */
class FlingCalculator(
    val initialVelocity: Float,
    val density: Density
) {
    data class FlingInfo(
        val initialVelocity: Float,
        val distance: Float,
        val duration: Long
    ) {

        /**
         * 获取某个时刻的位移
         */
        fun valueAt(playTime: Long): Float {
            // A zero or negative duration jumps to fraction 1 instead of dividing by zero. For
            // example, 150 of 300 ms gives 0.5.
            val fraction = if (duration > 0) playTime / duration.toFloat() else 1f
            val result = FlingCurves.flingResult(fraction)
            return distance * sign(initialVelocity) * result.distanceCoefficient
        }

        /**
         * 获取某个时刻的速度
         */
        fun velocityAt(playTime: Long): Float {
            val fraction = if (duration > 0) playTime / duration.toFloat() else 1f
            val result = FlingCurves.flingResult(fraction)
            // Dividing by the duration in milliseconds and multiplying by 1000 gives a per-second
            // velocity. The sign keeps the fling's direction.
            return distance * sign(initialVelocity) * result.velocityCoefficient / duration * 1000.0f
        }
    }

    val decelerationRate =
        density.density * 386.0878f * 160f * 0.84f

    fun flingInfo(playTime: Float): FlingInfo {
        // 计算对数减速值
        val splineDecay = FlingCurves.logDecay(playTime, initialVelocity * decelerationRate)
        val decayMinusOne = (SplineBasedDecayRate) - 1.0

        return FlingInfo(
            playTime,
            (kotlin.math.exp(SplineBasedDecayRate / decayMinusOne * splineDecay) * (initialVelocity * decelerationRate)).toFloat(),
            (kotlin.math.exp(splineDecay / decayMinusOne) * 1000.0).toLong(),
        )
    }

}
