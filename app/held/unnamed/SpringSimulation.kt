/*
 * Advances a damped spring toward finalPosition by one step: from the current position, velocity
 * and elapsed milliseconds it returns the Long built by ProgressWrapperFactory from the new
 * position and velocity. On the first call it computes and caches the roots or damped frequency
 * behind isInitialized. For that reason dampingRatio, naturalFrequency and finalPosition must be
 * set first, and changing them later leaves the cached values stale. dampingRatio selects the
 * over-damped, critically damped or under-damped closed form.
 */
package unnamed

import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

class SpringSimulation {

  @JvmField var isInitialized = false
  @JvmField var rootPlus = 0.0
  @JvmField var rootMinus = 0.0
  @JvmField var dampedFrequency = 0.0
  @JvmField var finalPosition = 0f
  @JvmField var dampingRatio: Float = 0f
  @JvmField var naturalFrequency: Double = 0.0

  fun updateValue(currentPosition: Float, currentVelocity: Float, timeSpentMs: Long): Long {
    // Converts milliseconds to seconds, e.g. 16 ms becomes 0.016 s.
    val timeElapsed = timeSpentMs / 1000.0
    if (!isInitialized) {
      // Float.MAX_VALUE means the target was never set, and check throws IllegalStateException.
      check(finalPosition != Float.MAX_VALUE) { "Error: Final position of the spring must be set before the animation starts" }
      val dampingRatioSquared = dampingRatio.toDouble() * dampingRatio.toDouble()
      when {
        dampingRatio > 1.0f -> {
          // Roots are -ζω ± ω√(ζ²−1); for ζ=2, ω=1 they come to about -0.268 and -3.732.
          rootPlus =
            sqrt(dampingRatioSquared - 1) * naturalFrequency + -dampingRatio * naturalFrequency
          rootMinus =
            -dampingRatio * naturalFrequency - sqrt(dampingRatioSquared - 1) * naturalFrequency
        }
        // Damped frequency is ω√(1−ζ²). An exact ratio of 1 needs neither roots nor damped
        // frequency.
        dampingRatio >= 0.0f && dampingRatio < 1.0f -> dampedFrequency =
          sqrt(1 - dampingRatioSquared) * naturalFrequency
      }
      isInitialized = true
    }

    // Works in displacement from the target, which the solutions decay toward zero.
    val initialDeltaPosition = currentPosition - finalPosition
    val initialVelocity = currentVelocity.toDouble()
    val naturalFreqInSecs = naturalFrequency
    val dampingRatioDouble = dampingRatio.toDouble()
    val newDeltaPosition: Double
    val newVelocity: Double

    when {
      dampingRatio > 1.0f -> {
        // Over-damped
        val coeffA = (initialDeltaPosition * rootMinus - currentVelocity) / (rootMinus - rootPlus)
        val coeffB =
          initialDeltaPosition - (initialDeltaPosition * rootMinus - initialVelocity) / (rootMinus - rootPlus)
        newDeltaPosition = coeffA * exp(rootPlus * timeElapsed) +
          coeffB * exp(rootMinus * timeElapsed)
        newVelocity = coeffA * rootPlus * exp(rootPlus * timeElapsed) +
          coeffB * rootMinus * exp(rootMinus * timeElapsed)
      }
      // Critical damping is chosen only on exact float equality with 1.
      dampingRatio == 1.0f -> {
        val coeffC = initialDeltaPosition
        val coeffD = initialVelocity + naturalFreqInSecs * initialDeltaPosition
        newDeltaPosition = (coeffC + coeffD * timeElapsed) * exp(-naturalFreqInSecs * timeElapsed)
        newVelocity = coeffD * exp(-naturalFreqInSecs * timeElapsed) + (coeffC + coeffD * timeElapsed) *
          exp(-naturalFreqInSecs * timeElapsed) * -naturalFreqInSecs
      }
      else -> {
        // Under-damped
        val coeffE = initialDeltaPosition
        val coeffF =
          (initialVelocity + dampingRatioDouble * naturalFreqInSecs * initialDeltaPosition) * (1 / dampedFrequency)
        newDeltaPosition = exp(-dampingRatioDouble * naturalFreqInSecs * timeElapsed) *
          (coeffE * cos(dampedFrequency * timeElapsed) + coeffF * sin(dampedFrequency * timeElapsed))
        newVelocity = (dampedFrequency * coeffF * cos(dampedFrequency * timeElapsed) - dampedFrequency * coeffE * sin(dampedFrequency * timeElapsed)) *
          exp(-dampingRatioDouble * naturalFreqInSecs * timeElapsed) +
          -naturalFreqInSecs * newDeltaPosition * dampingRatioDouble
      }
    }

    // Adds the target back to turn the displacement into an absolute position.
    val newPosition = (newDeltaPosition + finalPosition).toFloat()
    return ProgressWrapperFactory.create(newPosition, newVelocity.toFloat())
  }
}
