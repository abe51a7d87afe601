/*
 * Frame clock that suspends the caller until the next Choreographer frame, then resumes it with
 * onFrame's result for that frame time in nanoseconds.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

object DefaultChoreographerFrameClock : FrameClock {

    // Choreographer.getInstance() is thread-bound, so fetch it on the main thread.
    val choreographer: Choreographer = runBlocking(Dispatchers.Main.immediate) { Choreographer.getInstance() }

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine { continuation ->
        val callback = FrameCallbackImpl(continuation, onFrame)
        choreographer.postFrameCallback(callback)
        // If the coroutine is cancelled first, the posted callback is removed so onFrame does not
        // run.
        continuation.invokeOnCancellation(DisposeFrameCallback(callback))
    }
}
