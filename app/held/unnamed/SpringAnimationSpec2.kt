/*
 * A float spring animation spec backed by one SpringSimulation, configured from a damping ratio
 * and a stiffness. Value and velocity queries convert play time to whole milliseconds, retarget
 * the shared simulation and step it once. They read the value and the velocity from the two halves
 * of the packed result. Duration comes from the roots of the spring's characteristic equation,
 * with displacement and velocity divided by mass, and a solver matched to the damping regime finds
 * it.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.sqrt

class SpringAnimationSpec2(
    dampingRatio: Float = 1.0F,
    stiffness: Float = 1500.0F,
    val mass: Float = 0.01F,
) : FloatAnimationSpec {
    private val spring: SpringSimulation =
        SpringSimulation().apply {
            this.finalPosition = 1.0F
            this.naturalFrequency = sqrt(50.0)
            this.dampingRatio = 1.0F
        }

    init {
        if (dampingRatio < 0.0F) {
            throw IllegalArgumentException("Damping ratio must be non-negative")
        }
        spring.dampingRatio = dampingRatio
        spring.isInitialized = false

        // Checks the stiffness already set on the simulation, not the new value
        if ((sqrt(50.0) * sqrt(50.0)).toFloat() <= 0.0F) {
            throw IllegalArgumentException("Spring stiffness constant must be positive.")
        }
        // Stiffness is held as natural frequency, its square root. For example, 1500 gives about
        // 38.73, which getDurationNanos squares back.
        spring.naturalFrequency = sqrt(stiffness.toDouble())
        spring.isInitialized = false
    }

    /**
     * Every animation is reported as ending at rest.
     */
    override fun getEndVelocity(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float,
    ): Float = 0.0F

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float,
    ): Float {
        // Integer division drops sub-millisecond time, so 1_999_999 ns becomes 1 ms.
        val millis = playTimeNanos / 1_000_000L
        this.spring.finalPosition = targetValue
        val output = spring.updateValue(initialValue, initialVelocity, millis)
        return output.getHighFloat()
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float,
    ): Float {
        val millis = playTimeNanos / 1_000_000L
        this.spring.finalPosition = targetValue
        val output = spring.updateValue(initialValue, initialVelocity, millis)
        return output.getLowFloat()
    }

    override fun getDurationNanos(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float,
    ): Long {
        val stiffness: Float = (spring.naturalFrequency * spring.naturalFrequency).toFloat()
        val damping = spring.dampingRatio
        val scaledD: Double = ((initialValue - targetValue) / mass).toDouble()
        val scaledC: Double = (initialVelocity / mass).toDouble()
        var durationNanos: Long
        if (damping == 0.0F) {
            // An undamped spring never settles. Dividing here keeps the final multiply by
            // 1_000_000 from overflowing Long.
            durationNanos = Long.MAX_VALUE / 1_000_000L
        } else {
            val dampingCoefficient = sqrt(stiffness.toDouble()) * (2.0 * damping)
            // With the defaults, the coefficient is about 77.46 and the discriminant is about 6000
            // - 6000 = 0, which is the critically damped case.
            val discriminant = dampingCoefficient * dampingCoefficient - stiffness * 4.0
            // Roots of the characteristic equation: (-coefficient +/- sqrt(discriminant)) / 2
            val root1 =
                if (discriminant < 0.0) {
                    ComplexDouble(0.0, sqrt(abs(discriminant)))
                } else {
                    ComplexDouble(sqrt(discriminant), 0.0)
                }
            root1.real = (root1.real - dampingCoefficient) * 0.5
            root1.imaginary *= 0.5
            val root2 =
                if (discriminant < 0.0) {
                    ComplexDouble(0.0, sqrt(abs(discriminant)))
                } else {
                    ComplexDouble(sqrt(discriminant), 0.0)
                }
            // When complex, this root is the conjugate of root1: damping 0.5 and stiffness 1500
            // give about -19.36 ± 33.54i.
            root2.real = (root2.real * -1.0 - dampingCoefficient) * 0.5
            root2.imaginary = root2.imaginary * -1.0 * 0.5
            // Starting at the target with no velocity needs no time.
            if (scaledD == 0.0 && scaledC == 0.0) {
                durationNanos = 0
            } else {
                // With a negative offset the velocity's sign is flipped, so the solver always sees
                // a positive stretch. For example, moving from 0 to 1 with mass 0.01 gives a
                // stretch of 100.
                val normVelocity = if (scaledD < 0.0) -scaledC else scaledC
                val normStretch = abs(scaledD)
                val solutionTime =
                    if (damping > 1.0) {
                        DecayCurveSolver.solveTwoTermTime(
                            root1,
                            root2,
                            normStretch,
                            normVelocity,
                            1.0,
                        )
                    } else if (damping < 1.0) {
                        DecayCurveSolver.solveSimpleTime(
                            root1,
                            normStretch,
                            normVelocity,
                            1.0,
                        )
                    } else {
                        DecayCurveSolver.solveTimeToThreshold(
                            root1,
                            normStretch,
                            normVelocity,
                            1.0,
                        )
                    }
                // The solver's time is multiplied by 1000 and truncated to milliseconds, which the
                // return converts to nanoseconds.
                durationNanos = (solutionTime * 1000.0).toLong()
            }
        }
        return durationNanos * 1_000_000L
    }
}
