/*
 * Maps a nullable match start time to a DateOption. Null gives EmptyOption, a start on the clock's
 * current calendar day gives TodayOption, and any other start gives a Date formatted in EEE_DD_MMM
 * style.
 */
package unnamed

class DateLabelMapper(
    val phoneMetadataProvider: PhoneMetadataCache,
    val dateMessageFormatter: DateMessageFormatter,
    val clock: CurrentDateProvider,
    val dateFormatterArb: PropertiesFile,
    val someFormatterArb: EnFindersCommonArb,
) {
    fun formatDate(matchStartTime: DateTime?): DateOption {
        if (matchStartTime == null) return DateOption.EmptyOption
        val today = clock.get()

        // Only year, month and day are compared, so a start time of 23:59 on the current day still
        // counts as today.
        val isToday = today == CalendarDate(matchStartTime.year, matchStartTime.month, matchStartTime.day)

        return when {
            isToday -> DateOption.TodayOption
            else -> {
                val date = dateMessageFormatter.format(matchStartTime, DateMessageFormatter.Style.EEE_DD_MMM)
                DateOption.Date(date)
            }
        }
    }
}
