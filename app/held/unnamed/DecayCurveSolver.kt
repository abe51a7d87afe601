/*
 * Estimates how long a response made of exponentials takes to come within threshold of zero. It
 * handles three forms: a repeated root, two distinct roots, and an envelope built from root.a and
 * root.b. The two Newton-based solvers each take a closed-form guess, choose which crossing to aim
 * for from the curve's extremum, then refine the guess on the response itself. The companion also
 * holds a default config and flow-wrapping extensions.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.sqrt

class DecayCurveSolver : ValueSupplier {
    override fun get(): Any {
        return zzmz.zzj().toInt()
    }

    companion object {
        fun defaultConfig() = ByteBufferWrapper(
            enabled = false,
            scenario = Scenario.DEFAULT,
            count = 8,
        )

        // Estimates the time at which a response with a repeated root falls within the threshold,
        // then refines it with Newton iterations.
        fun solveTimeToThreshold(root: og3, position: Double, velocity: Double, threshold: Double): Double {
            val r = root.a
            val scaledPosition = r * position
            // With r = root.a, the code models x(t) = (position + slope·t)·e^(r·t), where slope
            // makes x(0) = position and x'(0) = velocity.
            val slope = velocity - scaledPosition
            // This guess uses the position term alone. A position of 0 makes it non-finite, hence
            // the isFinite checks below.
            var time = ln(abs(threshold / position)) / r
            val logStart = ln(abs(threshold / slope))
            var estimate = logStart
            // Six fixed-point passes on estimate = r·t for |slope·t|·e^(r·t) = threshold.
            for (n in 0 until 6) {
                estimate = logStart - ln(abs(estimate / r))
            }
            val slopeTime = estimate / r
            if (!time.isFinite()) {
                time = slopeTime
            } else if (slopeTime.isFinite()) {
                time = max(time, slopeTime)
            }
            // Solves x'(t) = 0. A NaN or non-positive result means there is no extremum ahead.
            val peakTime = -(scaledPosition + slope) / (r * slope)
            val peakExponent = r * peakTime
            val positionTerm = exp(peakExponent) * position
            val peakValue = exp(peakExponent) * (slope * peakTime) + positionTerm
            // Newton solves x(t) + target = 0. With target −threshold it seeks x = threshold; with
            // target threshold it seeks x = −threshold after an overshoot past it.
            val target = if (peakTime.isNaN() || peakTime <= 0.0) {
                -threshold
            } else if (peakTime > 0.0 && -peakValue < threshold) {
                if (slope < 0.0 && position > 0.0) {
                    time = 0.0
                }
                -threshold
            } else {
                // Starts at the inflection point, where x''(t) = 0, so Newton reaches the
                // overshoot side.
                time = -(2.0 / r) - position / slope
                threshold
            }
            var loopState = Double.MAX_VALUE
            var loopCount = 0
            // Stops when a step moves time by at most 0.001, or after 100 steps; the last value is
            // returned either way.
            while (loopState > 0.001 && loopCount < 100) {
                loopCount++
                val exponent = r * time
                // The denominator is x'(t) written out.
                val nextState = time - (exp(exponent) * (slope * time + position) + target) / (exp(exponent) * ((1 + exponent) * slope + scaledPosition))
                loopState = abs(time - nextState)
                time = nextState
            }
            return time
        }

        // Same estimate for a response made of two distinct exponential terms.
        fun solveTwoTermTime(root1: og3, root2: og3, position: Double, velocity: Double, threshold: Double): Double {
            val r1 = root1.a
            val r2 = root2.a
            val rootGap = r1 - r2
            // x(t) = c1·e^(r1·t) + c2·e^(r2·t), with c1 + c2 = position and c1·r1 + c2·r2 =
            // velocity. Equal roots make rootGap 0.
            val c2 = (r1 * position - velocity) / rootGap
            val c1 = position - c2
            var time = ln(abs(threshold / c1)) / r1
            val secondTime = ln(abs(threshold / c2)) / r2
            if (!time.isFinite()) {
                time = secondTime
            } else if (secondTime.isFinite()) {
                time = max(time, secondTime)
            }
            val c2Rate = c2 * r2
            val c1Rate = c1 * r1
            // Solves x'(t) = 0; the result is NaN when c1Rate and −c2Rate differ in sign.
            val extremumTime = ln(c1Rate / -c2Rate) / (r2 - r1)
            val target = if (extremumTime.isNaN() || extremumTime <= 0.0) {
                -threshold
            } else if (extremumTime > 0.0 && -(exp(r1 * extremumTime) * c1 + exp(r2 * extremumTime) * c2) < threshold) {
                if (c2 > 0.0 && c1 < 0.0) {
                    time = 0.0
                }
                -threshold
            } else {
                // Inflection point, where c1·r1²·e^(r1·t) + c2·r2²·e^(r2·t) = 0.
                time = ln(-(c2 * r2 * r2) / (c1Rate * r1)) / rootGap
                threshold
            }
            // A near-zero derivative would make the Newton step huge, so the guess is returned
            // unchanged.
            if (abs(exp(r2 * time) * c2Rate + exp(r1 * time) * c1Rate) < 0.0001) {
                return time
            }
            var loopState = Double.MAX_VALUE
            var loopCount = 0
            while (loopState > 0.001 && loopCount < 100) {
                loopCount++
                val nextState = time - (exp(r1 * time) * c1 + exp(r2 * time) * c2 + target) / (exp(r1 * time) * c1Rate + exp(r2 * time) * c2Rate)
                loopState = abs(time - nextState)
                time = nextState
            }
            return time
        }

        fun solveSimpleTime(root: og3, position: Double, velocity: Double, threshold: Double): Double {
            // Solves A·e^(a·t) = threshold with A = sqrt(((velocity − a·position)/b)² +
            // position²). For example, a = −1, b = 1, position 1, velocity −1 and threshold 0.01
            // give A = 1 and t ≈ 4.6.
            return ln(threshold / sqrt(((velocity - root.a * position) / root.b).let { it * it } + position * position)) / root.a
        }

        /**
         * Wraps this flow in a [MappedListFlow] bound to [context].
         */
        fun <T> gmd<T>.withContext(context: ContinuationMarker) = MappedListFlow(this, context)
        /**
         * Wraps this source in a flow that runs [CollectFlowSuspend] when collected.
         */
        fun FlowSource.toFlow() = gmd<Any?>(CollectFlowSuspend(this, null))
    }
}
