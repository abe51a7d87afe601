/*
 * Wraps one volatile value that is swapped atomically through a shared field updater, and can
 * record each successful swap.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AtomicRef<T>(value: StateValue?, trace: Tracing.TraceMode) {
    // Named "a": STATE_UPDATER looks the field up by this name.
    @Volatile
    @JvmField
    var a: T? = value as T?
    @JvmField
    val trace: Tracing

    /**
     * Compares by reference and swaps a to update; a CAS line is appended to trace only when the
     * swap succeeded and trace is not the Tracing.TraceMode object itself.
     */
    fun compareAndSet(expect: Any?, update: ImmutableList<*>?): Boolean {
        val result = STATE_UPDATER.compareAndSet(this, expect, update)
        if (result && trace !== Tracing.TraceMode) {
            trace.append("CAS($expect, $update)")
        }
        return result
    }

    override fun toString(): String {
        return a.toString()
    }

    companion object {
        @JvmField
        val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            AtomicRef::class.java,
            Any::class.java,
            "a",
        )
    }

    init {
        this.trace = trace
    }
}
