/*
 * Builds a 101-entry curve once, on first use of the object, by bisecting cubic expressions, then
 * answers fling queries from it. flingResult maps a progress fraction to one segment of easeCurve
 * and returns a point on it together with that segment's slope. logDecay is a standalone logarithm
 * helper.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.ln

/**
 * Sampled spline table used to derive fling distance and velocity coefficients.
 */
internal object FlingCurves {
    private const val OVERSCROLL_CURVE_SAMPLES = 100

    @JvmField
    val easeCurve: FloatArray = FloatArray(OVERSCROLL_CURVE_SAMPLES + 1).also { arr ->
        // The second table is computed alongside the first but never kept.
        val times = FloatArray(OVERSCROLL_CURVE_SAMPLES + 1)
        // The lower bounds are not reset per sample, so each bisection starts from where the
        // previous sample's search ended; target grows with i.
        var positionMin = 0f
        var timeMin = 0f
        for (i in 0 until OVERSCROLL_CURVE_SAMPLES) {
            val target = i.toFloat() / OVERSCROLL_CURVE_SAMPLES

            var positionMax = 1f
            var x = 0f
            var oneMinusX = 0f
            var coef = 0f
            var cube = 0f
            // Bisects x until the first cubic is within 1e-05 of target i/100; for example, sample
            // 50 looks for the x that gives 0.5.
            while (true) {
                x = (positionMax - positionMin) / 2f + positionMin
                oneMinusX = 1f - x
                coef = x * 3f * oneMinusX
                cube = x * x * x
                val tx = (x * 0.35000002f + oneMinusX * 0.175f) * coef + cube
                if (abs(tx - target) < 1e-05) break
                if (tx > target) positionMax = x else positionMin = x
            }
            // The stored value is a different cubic, evaluated at the x just found.
            arr[i] = (oneMinusX * 0.5f + x) * coef + cube

            var timeMax = 1f
            var y = 0f
            var oneMinusY = 0f
            var coefY = 0f
            var cubeY = 0f
            while (true) {
                y = (timeMax - timeMin) / 2f + timeMin
                oneMinusY = 1f - y
                coefY = y * 3f * oneMinusY
                cubeY = y * y * y
                val dy = (oneMinusY * 0.5f + y) * coefY + cubeY
                if (abs(dy - target) < 1e-05) break
                if (dy > target) timeMax = y else timeMin = y
            }
            times[i] = (y * 0.35000002f + oneMinusY * 0.175f) * coefY + cubeY
        }
        // The loop stops at 99, so both final entries are set to 1 directly.
        times[OVERSCROLL_CURVE_SAMPLES] = 1f
        arr[OVERSCROLL_CURVE_SAMPLES] = 1f
    }

    /**
     * Returns ln(|finalPos| * 0.35 / snapThreshold).
     */
    @JvmStatic
    fun logDecay(finalPos: Float, snapThreshold: Float): Double =
        ln((abs(finalPos) * 0.35f).toDouble() / snapThreshold)

    /**
     * Returns the distance and velocity coefficients by interpolating [easeCurve] at
     * [progress] (clamped to 0–1).
     */
    @JvmStatic
    fun flingResult(progress: Float): FlingResult {
        val clamped = progress.coerceIn(0f, 1f)
        val idx = (OVERSCROLL_CURVE_SAMPLES * clamped).toInt()
        // idx reaches 100 only when progress clamps to 1; returning early keeps easeCurve[idx + 1]
        // in bounds.
        if (idx == OVERSCROLL_CURVE_SAMPLES) return FlingResult(1f, 0f)

        // Example: progress 0.257 gives idx 25, t0 0.25, t1 0.26 and slope (easeCurve[26] -
        // easeCurve[25]) / 0.01.
        val t0 = idx.toFloat() / OVERSCROLL_CURVE_SAMPLES
        val t1 = (idx + 1).toFloat() / OVERSCROLL_CURVE_SAMPLES
        val slope = (easeCurve[idx + 1] - easeCurve[idx]) / (t1 - t0)
        return FlingResult(
            distanceCoefficient = LineMath.evaluate(clamped, t0, slope, easeCurve[idx]),
            velocityCoefficient = slope,
        )
    }

    data class FlingResult(val distanceCoefficient: Float, val velocityCoefficient: Float)
}
