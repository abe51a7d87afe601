/*
 * Holds the observable state of one animation for its callers. The value sits in a snapshot state
 * compared by structural equality, so readers are notified only when it changes by equals.
 * Velocity is kept as a vector of type V and turned back into T through typeConverter on each
 * read. Frame time, finish time and the running flag have module-internal setters, so code outside
 * the module can read them but never change them.
 */
package unnamed

internal class AnimationState2<T, V : FloatSeries>(
    val typeConverter: TwoWayConverter<T, V>,
    initialValue: T,
    initialVelocityVector: V? = null,
    lastFrameTimeNanos: Long = Long.MIN_VALUE,
    finishedTimeNanos: Long = Long.MIN_VALUE,
    isRunning: Boolean = false
) : ValueProvider5<T> {
    // backing states for public properties
    private val valueState = mutableStateOf(initialValue, StructuralEqualityPolicy)

    override val value: T
        get() = valueState.value

    /**
     * A supplied initial velocity is used through its copy(); without one, the initial value is
     * converted to a vector and reset() is applied to that vector.
     */
    var velocityVector: V = initialVelocityVector?.let { it.copy() as V } ?: typeConverter
        .convertToVector(initialValue)
        .apply { this.reset() }
        internal set

    var lastFrameTimeNanos: Long = lastFrameTimeNanos
        internal set

    var finishedTimeNanos: Long = finishedTimeNanos
        internal set

    var isRunning: Boolean = isRunning
        internal set

    val velocity: T
        get() = typeConverter.convertFromVector(velocityVector)

    override fun toString(): String {
        return "AnimationState(value=${value}" +
                ", velocity=$velocity" +
                ", isRunning=$isRunning" +
                ", lastFrameTimeNanos=$lastFrameTimeNanos" +
                ", finishedTimeNanos=$finishedTimeNanos)"
    }
}
