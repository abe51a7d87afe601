/*
 * Fills a lazy grid for a calendar: a run of placeholder cells, then one day cell per entry of
 * dates, each drawn with the shared state, today's date, the enabled check and the blot flag.
 */
package unnamed

import java.time.LocalDate

internal class CalendarGridContent(
    private val startDayPadding: Pair<Int, Int>,
    private val dates: List<Int>,
    private val state: CalendarState,
    private val today: LocalDate,
    private val isEnabled: (LocalDate) -> Boolean,
    private val showBlotIndicator: Boolean,
) : Function1<LazyGridBuilder, Unit> {

    override fun invoke(grid: LazyGridBuilder) {
        // Only the first value of the padding pair sets how many leading cells are added; zero
        // adds none.
        repeat(startDayPadding.first) {
            LazyGridBuilder.item(grid, null, null, ComposableSingletons3.itemContent, 7)
        }
        grid.items(
            dates.size,
            null,
            IndexedContentType(dates, NullLambda.instance),
            ComposableContent(699646206, CalendarDayItems(dates, state, today, isEnabled, showBlotIndicator), true)
        )
    }
}
