/*
 * Wraps a Sequence as an Iterable by delegating iterator() to it.
 */
package unnamed

class SequenceIterable(val sequence: Sequence<Any?>) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = sequence.iterator()
}
