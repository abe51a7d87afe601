/*
 * Gives the value and velocity at a play time between initial and target.
 */
package unnamed

public interface VectorInterpolator<V : FloatSeries> {
    public val fraction: Float

    public fun interpolate(playTimeNanos: Long, initial: V, target: V): V
    public fun interpolateVelocity(playTimeNanos: Long, initial: V, target: V): V
}
