/*
 * Holds the live state of one animation: the current value and the running flag live in observable
 * state holders, while the velocity vector and last frame time are plain mutable fields.
 */
package unnamed

class AnimationState<T, V : FloatSeries>(
    value: T,
    val typeConverter: TypeConverter<T, V>,
    initialVelocityVector: V,
    var startTimeNanos: Long,
    val initialValue: T,
    val durationNanos: Long,
    val onFinished: () -> Unit
) {
    val valueState = StateFactory3.mutableStateOf(value, StructuralEquality)
    @Suppress("UNCHECKED_CAST")
    var value: T
        get() = valueState.value as T
        set(newValue) {
            valueState.value = newValue
        }

    var velocityVector = EmptySerializers.copy(initialVelocityVector)
    val velocityValue: T get() = typeConverter.convertFromVector(velocityVector)

    var lastFrameTimeNanos = Long.MIN_VALUE

    /**
     * Indicates whether the animation is still running.
     */
    val isRunningState = StateFactory3.mutableStateOf(true, StructuralEquality)
    val isRunning: Boolean
        get() = isRunningState.value as Boolean

    /**
     * Clears the running flag before calling onFinished, so the callback already sees isRunning as
     * false.
     */
    fun finishAnimation() {
        stopRunning()
        onFinished()
    }

    fun stopRunning() {
        isRunningState.value = false
    }
}
