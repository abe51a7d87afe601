/*
 * A lazy iterator base class whose subclass computeNext must call setNext with one value or call
 * done. hasNext and next compute on demand and cache a single value, tracked by state.
 * tryToComputeNext sets FAILED before calling computeNext, so a computeNext that calls neither
 * method leaves the iterator failed.
 */
package unnamed

private const val STATE_NOT_READY = 0
private const val STATE_READY = 1
private const val STATE_DONE = 2
private const val STATE_FAILED = 3

abstract class AbstractIterator<T> : Iterator<T> {
    private var state = STATE_NOT_READY

    private var nextValue: T? = null

    override fun hasNext(): Boolean {
        return when (state) {
            STATE_DONE -> false
            STATE_READY -> true
            STATE_NOT_READY -> tryToComputeNext()
            else -> throw IllegalArgumentException("hasNext called when the iterator is in the FAILED state.")
        }
    }

    private fun tryToComputeNext(): Boolean {
        state = STATE_FAILED
        computeNext()
        return state == STATE_READY
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        // Unlike hasNext, a failed iterator computes again here instead of throwing
        if (state == STATE_READY || (state != STATE_DONE && tryToComputeNext())) {
            // Resetting to NOT_READY makes the following call compute a fresh value instead of
            // returning this one again.
            state = STATE_NOT_READY
            return nextValue as T
        }
        throw NoSuchElementException()
    }

    abstract fun computeNext()

    protected fun setNext(value: T) {
        nextValue = value
        state = STATE_READY
    }

    protected fun done() {
        state = STATE_DONE
    }
}
