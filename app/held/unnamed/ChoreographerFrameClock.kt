/*
 * Suspends a coroutine until a Choreographer frame arrives, then resumes it with onFrame's result
 * for that frame time. Each wait wraps the continuation in a FrameCallbackWrapper, which runs
 * onFrame and resumes the coroutine. On cancellation the callback is taken back out:
 * FrameCallbackRemover handles the dispatcher path and removeFrameCallback handles the direct
 * path.
 */
package unnamed

import android.view.Choreographer

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Frame clock that waits for frames of a [Choreographer]. When the UI dispatcher drives the
 * same choreographer, the callback is queued on that dispatcher instead.
 */
class ChoreographerFrameClock(
    val choreographer: Choreographer,
    val dispatcher: AndroidUiDispatcher?,
) : MonotonicFrameClock {

    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        // An explicit dispatcher takes priority. Otherwise the current coroutine's interceptor is
        // used, but only if it is an AndroidUiDispatcher; any other interceptor gives null and the
        // direct path.
        val uiDispatcher = dispatcher ?: coroutineContext[ContinuationInterceptor] as? AndroidUiDispatcher
        return suspendCancellableCoroutine { co ->
            val callback = FrameCallbackWrapper(co, onFrame)
            if (uiDispatcher != null && uiDispatcher.c == choreographer) {
                synchronized(uiDispatcher.e) {
                    uiDispatcher.g.add(callback)
                    // m is set before s is posted. Calls made while m stays true only add to g and
                    // do not post s again.
                    if (!uiDispatcher.m) {
                        uiDispatcher.m = true
                        uiDispatcher.c.postFrameCallback(uiDispatcher.s)
                    }
                }
                co.invokeOnCancellation(FrameCallbackRemover(uiDispatcher, callback))
            } else {
                choreographer.postFrameCallback(callback)
                co.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
            }
        }
    }
}
