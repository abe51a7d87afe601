/*
 * Declares a range of comparable values with an inclusive end and an emptiness check.
 */
package unnamed

public interface ComparableRange<T : Comparable<T>> {
    public val start: T
    public val endInclusive: T

    public fun isEmpty(): Boolean
}
