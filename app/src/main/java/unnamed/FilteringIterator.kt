/*
 * Lazily yields the elements of the owner's sequence whose predicate result equals sendWhen,
 * looking at most one match ahead.
 */
package unnamed

class FilteringIterator<T>(private val owner: FilteringSequence<T>) : Iterator<T> {
    private val iterator = owner.sequence.iterator()
    private var state = -1 // -1 for unknown, 0 for iterator done, 1 for element ready
    private var nextItem: T? = null

    /**
     * Consumes elements until one matches and stores it (state 1), or marks the end (state 0).
     * Example: 1,2,3 with an "is even" predicate and sendWhen false yields 1, then 3.
     */
    private fun advance() {
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (owner.predicate(item) == owner.sendWhen) {
                nextItem = item
                state = 1
                return
            }
        }
        state = 0
    }

    override fun hasNext(): Boolean {
        if (state == -1) advance()
        return state == 1
    }

    override fun next(): T {
        if (state == -1) advance()
        if (state == 0) throw NoSuchElementException()

        // The state flag, not null, marks whether an element is ready, because T may itself be
        // nullable; the cast is therefore unchecked.
        val result = nextItem as T
        nextItem = null
        // Resetting to unknown makes the next hasNext or next scan for the following match.
        state = -1
        return result
    }
}
