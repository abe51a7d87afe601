/*
 * Orders selections by the ordinal of the status StatusResolver.statusOf finds for each, and
 * passes possibly null ordinals to CompareUtils.compareValues.
 */
package unnamed

class StatusOrderComparator<T>(
    @JvmField val statusResolver: StatusResolver
) : Comparator<GetMatchPageQuery.Selection> {

    override fun compare(o1: GetMatchPageQuery.Selection, o2: GetMatchPageQuery.Selection): Int =
        CompareUtils.compareValues(StatusResolver.statusOf(o1)?.ordinal, StatusResolver.statusOf(o2)?.ordinal)
}
