/*
 * Choreographer callback that runs the function with the frame time and resumes the continuation
 * with its result, or with whatever it threw.
 */
package unnamed

import android.view.Choreographer

import kotlinx.coroutines.CancellableContinuation

class FrameCallbackWrapper<R>(
    private val continuation: CancellableContinuation<R>,
    private val function: (time: Long) -> R,
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        val result = runCatching { function(frameTimeNanos) }
        continuation.resumeWith(result)
    }
}
