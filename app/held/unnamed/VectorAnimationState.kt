/*
 * Models a decay animation whose end state is fixed at construction. The start value is converted
 * to a vector, and the decay interpolator computes the target value, the duration and a clamped
 * end velocity once. Before the duration has elapsed, values and velocities come from the spec
 * evaluated at the play time with startVector and endVector. After that, the cached target and
 * clamped velocity are returned.
 */
package unnamed

/**
 * Animation state for a decay animation started from an initial value and velocity.
 */
class VectorAnimationState<T, V : AnimationVector>(
    tk: ValueProvider4<T>,
    converter: TwoWayConverter<T, V>,
    initialValue: T,
    initialVelocity: V,
) : Animation2<T, V> {

    /**
     * The spec must be a DecayVectorInterpolator, because the casts below throw ClassCastException
     * otherwise.
     */
    val spec: VectorInterpolator<V> = tk.provideState<V>()

    override val converter: TwoWayConverter<T, V> = converter

    val initialValue: T = initialValue

    // cache the start value vector and a copy of the initial velocity
    val startVector: V = converter.convertToVector.invoke(initialValue)
    val endVector: V = initialVelocity.copy()

    override val isInfinite: Boolean
        get() = false

    /**
     * Property initializers run in declaration order, so spec and startVector must stay declared
     * above these derived values.
     */
    val lastValue: T =
        converter.convertFromVector.invoke(
            (spec as DecayVectorInterpolator<V>).getTargetValue(startVector, initialVelocity)
        )

    override val durationNanos: Long =
        (spec as DecayVectorInterpolator<V>).getDurationNanos(startVector, initialVelocity)

    // precompute the end velocity, clamped to the spec's threshold
    val velocityVector: V = (spec as DecayVectorInterpolator<V>).interpolate(
        durationNanos, startVector, initialVelocity
    ).copy().also { it ->
        (0 until it.size).forEach { index ->
            it.set(it.get(index).coerceIn(-(spec.getFraction()), spec.getFraction()), index)
        }
    }

    /**
     * Once the animation is finished, this returns the precomputed target instead of evaluating
     * the spec again.
     */
    override fun getValueFromNanos(playTimeNanos: Long): T {
        return if (!this.isFinishedAt(playTimeNanos)) {
            converter.convertFromVector.invoke(spec.interpolateVelocity(playTimeNanos, startVector, endVector))
        } else {
            lastValue
        }
    }

    override val targetValue: T
        get() = lastValue

    /**
     * After the end, this returns the end velocity clamped per component to plus or minus
     * spec.getFraction(). For example, with a fraction of 0.5, a component of 0.8 becomes 0.5 and
     * one of -0.3 stays -0.3.
     */
    override fun getVelocityFromNanos(playTimeNanos: Long): V {
        return if (!this.isFinishedAt(playTimeNanos)) {
            spec.interpolate(playTimeNanos, startVector, endVector)
        } else {
            velocityVector
        }
    }
}
