/*
 * Reads an entry's count as an Int and treats a missing count as 0.
 */
package unnamed

object NullToZeroExtractor : Function1<ValueHolder.Entry, Int> {
    override fun invoke(p1: ValueHolder.Entry): Int = p1.value().count ?: 0
}
