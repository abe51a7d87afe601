/*
 * Mutable iterator over an indexed store supplied by subclasses through get and removeAt, with its
 * own count of remaining elements.
 */
package unnamed

abstract class IndexedIterator<out T>(private var size: Int) : MutableIterator<T> {
    private var index = 0
    private var canRemove = false

    override fun hasNext(): Boolean = index < size

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val element = get(index++)
        canRemove = true
        return element
    }

    override fun remove() {
        check(canRemove) { "Call next() before removing an element." }
        // Stepping index back makes the element after the removed one come next, and lowering size
        // keeps hasNext correct. One remove is allowed per next.
        removeAt(--index)
        size--
        canRemove = false
    }

    abstract fun get(index: Int): T

    abstract fun removeAt(index: Int)
}
