/*
 * Steps an Int from first towards last by step. hasNext starts false when the range is empty, and
 * next then starts at last.
 */
package unnamed

import java.util.NoSuchElementException

class IntProgressionIterator(
    first: Int,
    last: Int,
    step: Int,
) : IntIterator() {
    @JvmField val step: Int = step
    @JvmField val last: Int = last
    @JvmField var hasNext: Boolean = if (step > 0) first <= last else first >= last
    @JvmField var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Reaching last clears hasNext instead of stepping on, so a further call throws.
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
