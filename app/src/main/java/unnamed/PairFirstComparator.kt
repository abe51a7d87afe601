/*
 * Orders pairs by their Int first component only, ignoring the second.
 */
package unnamed

import java.util.Comparator

class PairFirstComparator<T> : Comparator<Pair<Int, T>> {
    override fun compare(o1: Pair<Int, T>, o2: Pair<Int, T>): Int =
        compareValues(o1.first, o2.first)
}
