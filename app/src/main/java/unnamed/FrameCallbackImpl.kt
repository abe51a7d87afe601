/*
 * Choreographer callback that runs a function with the frame time and resumes the waiting
 * coroutine with either its value or the error it threw.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation

class FrameCallbackImpl<R>(val continuation: CancellableContinuation<R>, val function: (Long) -> R) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        val result = runCatching { function(frameTimeNanos) }
        continuation.resumeWith(result)
    }
}
