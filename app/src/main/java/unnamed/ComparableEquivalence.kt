/*
 * A ComparableRange that can also answer inOrder for two values.
 */
package unnamed

public interface ComparableEquivalence<T : Comparable<T>> : ComparableRange<T> {
    fun inOrder(first: T, second: T): Boolean
}
