package unnamed

import java.time.Clock
import java.time.ZoneId
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toKotlinTimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * A DateProvider that returns the current date and time in the system's default time zone.
 */
class SystemDateProvider : DateProvider {

    override fun get(): CalendarDate {
        // Keeps only year, month and day, dropping the time fields.
        return currentDateTime().let { (year, month, day) ->
            CalendarDate(year, month, day)
        }
    }

    /**
     * Takes the UTC instant and converts it to the device's default zone. For example, 23:30 UTC
     * at UTC+2 becomes 01:30 on the next day.
     */
    override fun currentDateTime(): DateTime = Clock.systemUTC().instant().toKotlinInstant()
        .toLocalDateTime(timeZone = ZoneId.systemDefault().toKotlinTimeZone())
        .let {
            DateTime(it.year, it.monthNumber, it.dayOfMonth, it.hour, it.minute, it.second)
        }

}
