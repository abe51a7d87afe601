/*
 * Lets one thread be interrupted at most once until the handle is disposed. Interrupt and dispose
 * coordinate through a lock-free integer state that starts at NEW. Dispose moves the state to
 * DISPOSED and releases disposeHandle. Interrupt moves it through INTERRUPTING to INTERRUPTED
 * after interrupting the thread captured at construction. Dispose spins while an interruption is
 * in progress, and once one has finished it clears the calling thread's interrupt flag.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

public class InterruptibleDisposable(@JvmField val job: JobHandle) : Interruptible {

    @Volatile private var `_state$volatile`: Int = NEW
    @JvmField var disposeHandle: DisposeHandle? = null
    /**
     * Captured at construction, so interrupt always targets this thread, whichever thread calls
     * interrupt.
     */
    @JvmField val thread: Thread = Thread.currentThread()

    companion object {
        // Gives atomic access to the volatile state field by name, so the string must match that
        // backing field's name exactly.
        @JvmField
        val STATE: AtomicIntegerFieldUpdater<InterruptibleDisposable> = AtomicIntegerFieldUpdater.newUpdater(InterruptibleDisposable::class.java, "_state\$volatile")

        @JvmStatic
        fun reportIllegalState(state: Int): Nothing = error("Illegal state $state")
    }

    fun dispose() {
        while (true) { // lock-free loop on state
            val state = STATE.get(this)
            when (state) {
                // If the compare-and-set fails, another caller changed the state, and the loop
                // rereads it.
                NEW -> if (STATE.compareAndSet(this, state, DISPOSED)) {
                    disposeHandle?.dispose()
                    return
                }
                INTERRUPTING -> continue // loop until interruption finishes
                INTERRUPTED -> {
                    // Thread.interrupted clears the current thread's flag, and its returned value
                    // is discarded.
                    Thread.interrupted() // Clear the interrupted state
                    return
                }
                else -> reportIllegalState(state)
            }
        }
    }

    override fun interrupt(cause: Throwable?) {
        while (true) { // lock-free loop on state
            val state = STATE.get(this)
            when (state) {
                NEW -> if (STATE.compareAndSet(this, state, INTERRUPTING)) {
                    thread.interrupt()
                    // INTERRUPTED is published only after thread.interrupt returns, so a dispose
                    // spinning on INTERRUPTING cannot clear the flag before it is set.
                    STATE.set(this, INTERRUPTED)
                    return
                }
                // Once the handle is disposed or an interrupt has started, later interrupts do
                // nothing.
                DISPOSED, INTERRUPTING, INTERRUPTED ->
                    return // no need to interrupt
                else -> reportIllegalState(state)
            }
        }
    }
}

// internal states
@Suppress("PrivatePropertyName")
private val NEW = 0
@Suppress("PrivatePropertyName")
private val DISPOSED = 1
@Suppress("PrivatePropertyName")
private val INTERRUPTING = 2
@Suppress("PrivatePropertyName")
private val INTERRUPTED = 3
