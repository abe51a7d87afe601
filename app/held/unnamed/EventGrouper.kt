/*
 * Turns match cards into one feed item. Cards with a date are sorted, bucketed by calendar month
 * and labelled with a month-and-year string. A list of event programme filters drawn from every
 * card sits alongside the buckets.
 */
package unnamed

public class EventGrouper(
    @JvmField
    public val dateFormatter: DateFormatter
) {

    public fun groupByMonth(cards: List<MatchCard>): FeedItem3.MatchList? {
        // An empty input gives null. A non-empty input whose cards all lack a date still gives a
        // MatchList, with no month groups.
        if (cards.isEmpty()) {
            return null
        }
        val datedCards = cards.filter { it.date != null }
        // Sorting on the date's string form, then on five other fields, fixes the order inside
        // each month. groupBy keeps that order, and months appear in the order they are first met.
        val sorted = datedCards.sortedWith(
            compareBy<MatchCard>(
                { it.date?.toString() },
                { it.kind },
                { it.team },
                { it.provider },
                { it.result },
                { it.name }
            )
        )
        // Group the cards by the first day of their month
        val byMonth = sorted.groupBy {
            // The non-null assertion holds because undated cards were filtered out above.
            val f = it.date!!
            DateTime(f.year, f.month, 1, 0, 0, 0)
        }
        val matchesPerMonth = byMonth.map { (key, value) ->
            val label: String = dateFormatter.format(key, DateFormatter.Pattern.MMMM_YYYY)
            TeamPageMatchesGroup(FormattedDate(key, label), toPersistentList(value))
        }
        // A leading null entry, then each distinct value of the cards
        val filters = buildList {
            add(null)
            // Drawn from all cards, including undated ones that appear in no month group.
            addAll(cards.map { it.match.eventProgramme }.distinct())
        }
        return FeedItem3.MatchList(
            toPersistentList(matchesPerMonth),
            toPersistentList(filters)
        )
    }
}
