/*
 * Sequence keeping elements whose predicate result equals sendWhen; each iterator() starts a new
 * FilteringIterator.
 */
package unnamed

class FilteringSequence<T>(
    val sequence: Sequence<T>,
    val sendWhen: Boolean,
    val predicate: (T) -> Boolean,
) : Sequence<T> {
    override fun iterator(): Iterator<T> = FilteringIterator(this)
}
