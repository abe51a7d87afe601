/*
 * A composable content lambda that renders the date picker with the stored date, state, scroll
 * state and locale.
 */
package unnamed

import java.time.LocalDate
import java.util.Locale

class DatePickerContentLambda(
    private val date: LocalDate,
    private val state: CalendarState,
    private val scrollState: DateScrollState,
    private val locale: Locale,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(wm: Composer, i1: Int) {
        // The i1 argument is ignored; the stored flags are passed on with their lowest bit set.
        DatePickerScreens.datePickerContent(date, state, scrollState, locale, wm, flags or 0x1)
    }
}
