/*
 * Holds the suspended state of the animateDecay snapping function, so that the function can pick
 * up where it stopped once its awaited result arrives.
 */
package unnamed

@CoroutineDebugMetadata(
    c = "androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt",
    f = "SnapFlingBehavior.kt",
    l = [334],
    m = "animateDecay"
)
class AnimateDecayContinuation(completion: CoroutineContinuation) : InterceptedContinuation(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Setting the sign bit of label tells animateDecay that it is being resumed through this
        // object, not called fresh.
        this.label = this.label or Int.MIN_VALUE
        return SnapFlingAnimations.animateDecay(null, 0.0f, null, null, null, this)
    }
}
