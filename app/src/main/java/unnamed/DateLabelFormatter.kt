/*
 * Turns a date into a label option: empty for null, today when its day, month and year match the
 * provider's date, and otherwise the date formatted with EEE_DD_MMM.
 */
package unnamed

class DateLabelFormatter(private val formatter: DateFormatter, private val dateProvider: DateProvider) {

    fun formatLabel(date: DateTime?): DateOption {
        if (date == null) return DateOption.EmptyOption
        val todayTime = dateProvider.get()
        return if (todayTime == CalendarDate(day = date.day, year = date.year, month = date.month)) {
            DateOption.TodayOption
        } else {
            DateOption.Date(formatter.format(date, DateFormatter.Pattern.EEE_DD_MMM))
        }
    }
}
