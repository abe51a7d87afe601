/*
 * Builds the item lambda for a lazy year grid. Each index is looked up in years, flagged when it
 * equals today's year, and drawn using the calendar's enabled state. A DateSelectionCallback
 * carries the year, the flag and the handlers.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.LocalDate

fun yearListItems(
    years: List<Int>,
    config: CalendarState,
    today: LocalDate,
    onSelect: YearSelectionHandler,
    navigator: PickerNavigator,
): @Composable LazyGridItemScope.(Int) -> Unit = { i ->
    val year: Int = years.get(i)
    val isToday = remember { year == today.year }
    val selectState: CalendarState = config
    YearItem(
        year,
        isToday,
        selectState.enabled,
        DateSelectionCallback(isToday, onSelect, selectState, navigator, year, today),
    )
}
