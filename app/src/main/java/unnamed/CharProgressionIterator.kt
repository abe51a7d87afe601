/*
 * Yields chars starting at first, adding step each time, and stops after yielding the one whose
 * code equals last.
 */
package unnamed

import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    private val lastCode = last.code
    /**
     * A step that points away from last gives an empty run. For example, first 'd', last 'a', step
     * 1 has no elements at all.
     */
    private var hasNextValue = if (step > 0) first <= last else first >= last
    private var nextValue = if (hasNextValue) first.code else last.code

    override fun nextChar(): Char {
        val value = nextValue
        // Yielding last clears hasNextValue, and any further call throws. For example, 'a' to 'c'
        // with step 1 yields a, b, c.
        if (value == lastCode) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            nextValue += step
        }
        return value.toChar()
    }

    override fun hasNext() = hasNextValue
}
