/*
 * Empty sequence singleton: iteration uses EmptyItemIterator, and limit returns itself.
 */
package unnamed

internal object EmptyItemSequence : Sequence<Any?>, LimitableSequence {
    override fun iterator(): Iterator<Any?> = EmptyItemIterator

    override fun limit(count: Int) = EmptyItemSequence
}
