/*
 * Keeps suspended callers waiting until a frame time is sent, then resumes all of them together.
 * withFrameNanos registers an awaiter under a shared lock. When the list goes from empty to
 * non-empty, it calls the optional onNewAwaiters callback so a frame can be scheduled. sendFrame
 * runs each waiting awaiter's onFrame with the frame time and resumes its continuation with the
 * result or the thrown exception. If onNewAwaiters throws, that error is stored and fails every
 * awaiter, current and later.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

public class BroadcastFrameClock(
    private val onNewAwaiters: (() -> Unit)?
) : FrameClockElement {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    private val lock = Any()
    /**
     * Two lists are swapped on each frame so the emptied list can be reused instead of
     * reallocated.
     */
    private var awaiters: MutableList<Awaiter<*>> = mutableListOf<Awaiter<*>>()
    private var spareAwaiters: MutableList<Awaiter<*>> = mutableListOf<Awaiter<*>>()
    private var failure: Throwable? = null

    /**
     * Set to 1 when the first awaiter arrives and to 0 whenever the list is emptied.
     */
    private val hasAwaiters = AtomicCounter(0)

    public fun sendFrame(frameNanos: Long) {
        synchronized<Unit>(lock) {
            // After the swap, any awaiter added while this frame is delivered goes into the other
            // list and waits for the next frame.
            val pending = awaiters
            awaiters = spareAwaiters
            spareAwaiters = pending
            hasAwaiters.set(0)

            for (i in 0 until pending.size) {
                val awaiter = pending[i] as Awaiter<Any?>
                // Catching here sends an exception from one onFrame to that awaiter's own
                // continuation, and delivery to the rest goes on.
                val result = runCatching<Any?> { awaiter.onFrame(frameNanos) }
                awaiter.continuation.resumeWith(result)
            }
            pending.clear()
        }
    }
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine<R> { co ->
        val awaiter = Awaiter<R>(onFrame, co)
        var shouldNotifySchedule = false
        val failure = synchronized(lock) {
            failure?.also { co.resumeWith(Result.failure(it)) } ?: run {
                // Only the first awaiter after an empty list asks for a frame; three calls before
                // one sendFrame notify once.
                shouldNotifySchedule = awaiters.isEmpty()
                awaiters += awaiter
                if (shouldNotifySchedule) hasAwaiters.set(1)
                null
            }
        }
        // The continuation has already been failed with the stored error, so no registration or
        // cancellation handler is set up.
        if (failure != null) return@suspendCancellableCoroutine

        // Removing a cancelled awaiter keeps sendFrame from resuming it later.
        co.invokeOnCancellation {
            synchronized(lock) {
                awaiters -= awaiter
                if (awaiters.isEmpty()) hasAwaiters.set(0)
            }
        }

        if (shouldNotifySchedule) {
            onNewAwaiters?.apply {
                try {
                    // The callback runs outside the lock.
                    this@apply()
                } catch (e: Throwable) {
                    synchronized(lock) {
                        // Only the first failure is kept; later callback errors are dropped.
                        if (this@BroadcastFrameClock.failure == null) {
                            this@BroadcastFrameClock.failure = e
                            awaiters.forEach { it.continuation.resumeWith(Result.failure(e)) }
                            awaiters.clear()
                            hasAwaiters.set(0)
                        }
                    }
                }
            }
        }
    }

    private class Awaiter<R>(
        val onFrame: (Long) -> R,
        val continuation: Continuation<R>
    )
}
