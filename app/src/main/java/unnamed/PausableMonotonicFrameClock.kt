/*
 * Wraps another frame clock so that frame requests can be held back. While frameAwaiters is
 * inactive, a caller suspends until it is resumed, registered as a listener under the registry's
 * lock. Once active again, it asks the delegate for the frame.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PausableMonotonicFrameClock(val delegate: MonotonicFrameClock) : MonotonicFrameClock {

    val frameAwaiters = ListenerRegistry()
    override suspend fun <R> withFrameNanos(onFrameNanos: (frameTimeNanos: Long) -> R): R {
        // While paused, wait until the registry is opened again before asking for a frame
        if (!synchronized(frameAwaiters.lock) { frameAwaiters.active }) {
            suspendCancellableCoroutine<Unit> { cont ->
                synchronized(frameAwaiters.lock) {
                    // The active check is repeated under the lock so that a registry reopened
                    // after the first check is not missed and the caller does not wait forever.
                    if (frameAwaiters.active) cont.resume(Unit) else frameAwaiters.listeners.add(cont)
                }
                cont.invokeOnCancellation(
                    frameAwaiters.removeListener(cont)
                )
            }
        }

        // The frame time and the result of onFrameNanos always come from the delegate, whether or
        // not the caller waited.
        return delegate.withFrameNanos(onFrameNanos)
    }

}
