/*
 * Formats a 1-based month number as a short or full month name in the locale resolved from the
 * provider, using one shared calendar pinned to day one.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthNameFormatter(val localeProvider: LabelFormatter) : LabelProvider2 {
    val calendar: Calendar = Calendar.getInstance()

    init {
        // Field 5 is the day of month; day one stops short months from rolling over into the next
        // month.
        calendar.set(5, 1)
    }

    override fun getLabel(monthIndex: Int): String? {
        return formatMonth(monthIndex, "MMM")
    }

    override fun getHint(monthIndex: Int): String? {
        return formatMonth(monthIndex, "MMMM")
    }

    fun formatMonth(monthIndex: Int, dateFormatString: String): String? {
        // Numbers outside 1 to 12 give null.
        if (monthIndex in 1..12) {
            val localeName = localeProvider.resolveName(LetterCase.Lowercase)
            val locale = Locale(localeName)
            // Field 2 is the month, counted from 0, so 3 becomes 2 for March.
            calendar.set(2, monthIndex - 1)
            val dateFormat = SimpleDateFormat(dateFormatString, locale)
            return dateFormat.format(calendar.time)
        }
        return null
    }
}
