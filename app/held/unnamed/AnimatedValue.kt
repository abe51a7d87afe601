/*
 * Holds a value, cast unchecked from a nullable Float to T, alongside the converter it was given.
 */
package unnamed

public class AnimatedValue<T, V : AnimationVectorBase> @PublishedApi internal constructor(
    value: Float?,
    converter: AnimationState2<T, V>,
) {
    @Suppress("UNCHECKED_CAST")
    public val value: T = value as T
    public val converter: AnimationState2<T, V> = converter
}
