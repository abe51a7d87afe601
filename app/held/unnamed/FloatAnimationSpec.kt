/*
 * Describes a float animation by its duration and by its value and velocity at a play time;
 * implementers supply those three, and the interface derives the rest.
 */
package unnamed

interface FloatAnimationSpec : Mapper<Float> {

    override fun map(typeConverter: TypeConverter<Float, *>): TwoWayConverter<Float, *> =
        vectorConverter()

    fun vectorConverter() = SpringAnimation(this)

    /**
     * Evaluates the velocity at the full duration, so the result is the end velocity for these
     * inputs.
     */
    fun getFloatValue(initialValue: Float, targetValue: Float, initialVelocity: Float): Float =
        getVelocityFromNanos(
            getDurationNanos(initialValue, targetValue, initialVelocity),
            initialValue,
            targetValue,
            initialVelocity
        )

    fun getDurationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long

    fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float

    fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float
}
