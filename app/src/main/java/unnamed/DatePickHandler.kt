/*
 * Turns a picked LocalDate into a CalendarDate. Only when that date differs from the current one
 * does it report the change and then dismiss, so picking the same date does nothing.
 */
package unnamed

import java.time.LocalDate

class DatePickHandler(
    private val currentDate: CalendarDate,
    private val onDateChanged: (CalendarDate) -> Unit,
    private val onDismiss: () -> Unit,
) : (LocalDate) -> Unit {
    override fun invoke(value: LocalDate) {
        val newDate = CalendarDate(
            year = value.year,
            month = value.monthValue,
            day = value.dayOfMonth,
        )
        if (newDate != currentDate) {
            onDateChanged(newDate)
            onDismiss()
        }
    }
}
