/*
 * Orders pairs by the sort key of the first card in each pair's list; both lists must be
 * non-empty.
 */
package unnamed

class ByFirstItemComparator<T> : Comparator<Pair<T?, List<MatchCard>>> {
    override fun compare(
        o1: Pair<T?, List<MatchCard>>,
        o2: Pair<T?, List<MatchCard>>
    ): Int {
        return CompareUtils.compare(
            o1.second.first().details.sortKey,
            o2.second.first().details.sortKey
        )
    }
}
