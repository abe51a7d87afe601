/*
 * Functional interface whose animate takes a scope, optional start and target values, a frame step
 * and a continuation.
 */
package unnamed

internal fun interface VectorAnimation<T, V: AnimationVector> {
    fun animate(
        scope: AnimationScope,
        initialValue: Float?,
        targetValue: Float?,
        frame: AnimationFrame.Step,
        continuation: TryApproachContinuation
    ): Any?
}
