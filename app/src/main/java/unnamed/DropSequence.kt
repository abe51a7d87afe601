/*
 * A sequence that lazily skips the first count items of another sequence. Each iterator discards
 * those items on its first hasNext or next call.
 */
package unnamed

class DropSequence<T>(
    val sequence: Sequence<T>,
    val count: Int
) : Sequence<T>, LimitableSequence<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun limit(n: Int): Sequence<T> {
        val newCount = count + n
        // Chaining limit adds n to count, so count 3 followed by limit(2) gives
        // DropSequence(sequence, 5). If the sum overflows to a negative value, this sequence is
        // wrapped instead.
        return if (newCount < 0) DropSequence(this, n) else DropSequence(sequence, newCount)
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        // The remaining count belongs to each iterator, so separate iterators skip independently.
        var remaining = count

        // Drops the remaining leading items.
        private fun drop() {
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
        }

        override fun next(): T {
            drop()
            return iterator.next()
        }

        override fun hasNext(): Boolean {
            drop()
            return iterator.hasNext()
        }
    }
}
