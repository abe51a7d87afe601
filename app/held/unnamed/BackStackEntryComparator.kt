/*
 * Sorts OrderedItem values by descending order, because rhs is compared first; any other type
 * fails the cast.
 */
package unnamed

import java.util.Comparator

internal class BackStackEntryComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return ValueComparisons.compareValues(
            (rhs as OrderedItem).order,
            (lhs as OrderedItem).order,
        )
    }
}
