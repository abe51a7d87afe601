package unnamed

/** 
 * A simple `Sequence` implementation that returns the wrapped `iterator` on every call to `iterator()`,
 * so it can only be iterated once.
 */
class IteratorSequence<out T>(private val iterator: Iterator<T>) : Sequence<T> {
    /**
     * Every caller gets this one shared iterator, so a second pass resumes where the first
     * stopped.
     */
    override fun iterator(): Iterator<T> = iterator
}
