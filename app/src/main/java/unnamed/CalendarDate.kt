package unnamed

import java.time.DateTimeException
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate

/**
 * A calendar day: year, month (1-12) and day of month. Its callers (DayPicker,
 * DatePickHandler, SystemDateProvider, the match list's date) build it from those three
 * values, read them and compare dates; DayPicker counts days on it as a LocalDate (as the held
 * CoreUtilsKt's toLocalDate, whose file doesn't build yet: an invalid date throws IllegalArgumentException).
 */
data class CalendarDate(val year: Int, val month: Int, val day: Int) {
    fun toLocalDate(): LocalDate = try {
        java.time.LocalDate.of(year, month, day).toKotlinLocalDate()
    } catch (e: DateTimeException) {
        throw IllegalArgumentException(e)
    }
}
