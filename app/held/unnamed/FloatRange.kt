/*
 * Closed float range from 0 to a given end, where every empty range is equal to the others and
 * hashes to -1.
 */
package unnamed

class FloatRange(override val endInclusive: Float) : ComparableRange<Float> {
    override val start: Float = 0.0f

    override fun isEquivalent(a: Float, b: Float): Boolean = a <= b

    override fun equals(other: Any?): Boolean {
        return other is FloatRange &&
                (isEmpty() && other.isEmpty() ||
                        start == other.start && endInclusive == other.endInclusive)
    }

    /**
     * Empty when the end is below 0 or NaN, because the comparison then fails; for example, an end
     * of -1f gives an empty range.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)

    override fun toString(): String = "$start..$endInclusive"

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
}
