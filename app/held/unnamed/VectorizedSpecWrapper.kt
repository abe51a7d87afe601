/*
 * Animation spec that forwards value and velocity queries to a SpringAnimation wrapping a
 * DelayedEasingAnimationSpec built from dimension, count and transform.
 */
package unnamed

internal class VectorizedSpecWrapper<V : FloatSeries>(
  override val dimension: Int,
  override val count: Int,
  transform: FloatTransform,
) : VectorizedAnimationSpec<V> {

  /**
   * Built once per wrapper, so every query uses the same inner spec instance.
   */
  private val wrapped = SpringAnimation<V>(
      DelayedEasingAnimationSpec(
          dimension,
          count,
          transform,
      ),
  )

  /**
   * Passes all four arguments unchanged, so the result is whatever the wrapped animation computes
   * for this play time.
   */
  override fun getValueFromNanos(
    playTimeNanos: Long,
    initialValue: V,
    targetValue: V,
    initialVelocity: V,
  ): V {
    return wrapped.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
  }

  override fun getVelocityFromNanos(
    playTimeNanos: Long,
    initialValue: V,
    targetValue: V,
    initialVelocity: V,
  ): V {
    return wrapped.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
  }
}
