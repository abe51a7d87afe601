/*
 * Orders values by their SortableEntry.Kind ordinal; any other type throws ClassCastException.
 */
package unnamed

import kotlin.Comparator

internal class OrdinalComparator<T> : Comparator<T> {
    override fun compare(
        a: T,
        b: T,
    ): Int = (a as SortableEntry.Kind)
        .ordinal
        .compareTo(
            (b as SortableEntry.Kind).ordinal,
        )
}
