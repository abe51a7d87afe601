package unnamed

/**
 * A calendar day: year, month (1-12) and day of month. Written from its callers (DayPicker,
 * DatePickHandler, SystemDateProvider, the match list's date): they build it from those three
 * values, read them and compare dates.
 */
data class CalendarDate(val year: Int, val month: Int, val day: Int)
