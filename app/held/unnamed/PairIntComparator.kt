/*
 * Orders nested pairs only by the inner pair's second value, cast to a nullable Int, ignoring the
 * outer Int.
 */
package unnamed

internal class PairIntComparator<T> : Comparator<Pair<Pair<Int, T>, Int>> {
    override fun compare(pair: Pair<Pair<Int, T>, Int>, pair2: Pair<Pair<Int, T>, Int>): Int {
        return CompareUtils.compare(pair.first.second as Int?, pair2.first.second as Int?)
    }
}
