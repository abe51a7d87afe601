/*
 * Keeps the suspended state of SnapperFlingBehavior.flingToIndex between its suspension points; on
 * resume it stores the result and calls flingToIndex again with itself, so the call carries on
 * from that state.
 */
package unnamed

@DebugMetadata(c = "dev.chrisbanes.snapper.SnapperFlingBehavior", f = "SnapperFlingBehavior.kt", l = [406, 416], m = "flingToIndex")
class FlingToIndexContinuation(outer: SnapperFlingBehavior, completion: Continuation2<FlingToIndexContinuation>?) : InterceptedContinuation(completion) {

    val behavior = outer

    var index: Int = 0
    var initializer: Float = 0.0f
    var mIndex: SnapperFlingBehavior? = null
    var layoutInfo: FloatTransform2? = null
    var mResult: Any? = null
    var resultState: Int = 0

    override fun invokeSuspend(p1: Any?): Any? {
        mResult = p1
        // Setting the sign bit marks a resumed call, e.g. state 1 becomes 0x80000001.
        resultState = resultState or Int.MIN_VALUE
        return behavior.flingToIndex(null, 0, 0.0f, this)
    }
}
