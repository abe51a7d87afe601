/*
 * Iterable of strings from a SerialDescriptor. Each iterator() call builds a new StringIterator.
 */
package unnamed

internal class StringIterable(private val source: SerialDescriptor) : Iterable<String> {
    override fun iterator(): Iterator<String> {
        return StringIterator(source)
    }
}
