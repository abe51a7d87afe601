/*
 * Describes an animation spec over MotionVector values; evaluate computes a duration from the
 * three vectors, then takes the value at that duration.
 */
package unnamed

interface VectorSpec<V : MotionVector> {
    fun computeDuration(v1: V, v2: V, v3: V): Long

    fun evaluate(v1: V, v2: V, v3: V): V {
        return valueFromDuration(computeDuration(v1, v2, v3), v1, v2, v3)
    }

    fun isBounded(): Boolean

    fun valueFromDuration(long: Long, v1: V, v2: V, v3: V): V

    fun velocityFromDuration(long: Long, v1: V, v2: V, v3: V): V
}
