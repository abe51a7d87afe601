/*
 * Resumes a suspended DragGestureNode.processDragCancel call. Each resumption stores the incoming
 * result, sets the sign bit of label and calls processDragCancel again with this continuation.
 */
package unnamed

import androidx.compose.foundation.gestures.DragGestureNode

private class DragCancelContinuation(
    val dragGestureNode: DragGestureNode,
    completion: Continuation<in DragCancelContinuation>?,
) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var `L$0`: DragGestureNode? = null
    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return dragGestureNode.processDragCancel(this)
    }
}
