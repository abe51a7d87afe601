/*
 * Spring animation spec that picks its delegate once, at construction. It forwards every duration,
 * value and velocity query to that delegate unchanged.
 */
package unnamed

public class VectorizedSpringSpec<V : AnimationVector>(
    dampingRatio: Float,
    stiffness: Float,
    visibilityThreshold: V?
) : VectorizedAnimationSpec<V> {

    /**
     * A non-null visibilityThreshold selects the vector spec, which receives the threshold. With
     * null, the scalar spec is built from damping and stiffness alone.
     */
    val delegate =
        SpringAnimation<V>(
            if (visibilityThreshold != null) {
                VectorSpringAnimationSpec(dampingRatio, stiffness, visibilityThreshold)
            } else {
                ScalarSpringAnimationSpec(dampingRatio, stiffness)
            }
        )

    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
        return delegate.getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun getEndVelocity(initialValue: V, targetValue: V, initialVelocity: V): V {
        return delegate.getEndVelocity(initialValue, targetValue, initialVelocity)
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        return delegate.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        return delegate.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Always reports the spec as finite, regardless of the delegate.
     */
    override fun isInfinite(): Boolean {
        return false
    }
}
