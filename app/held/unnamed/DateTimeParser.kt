/*
 * Converts a timestamp string to a DateTime in the device's default zone, returning null when
 * parsing or any conversion step fails.
 */
package unnamed

import java.time.ZoneId
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinTimeZone

// Turns a parsed timestamp into date-time parts in the system time zone.
class DateTimeParser(val formatter: DateParser) {
    /**
     * The zone is read once at construction, so later changes to the system default zone are not
     * seen by this instance.
     */
    val zone: TimeZone = ZoneId.systemDefault().toKotlinTimeZone()

    fun parseDate(s: String): DateTime? {
        val parsed = DateParser.parseIsoToMillis(s) ?: return null

        // A failed conversion yields null rather than propagating the exception.
        val dt = try {
            ZonedTimeConverter.toLocalDateTime(Instant.fromEpochMilliseconds(parsed.epochMillis), zone)
        } catch (e: Exception) { return null }

        val ldt = dt.toJavaLocalDateTime()
        return try {
            DateTime(ldt.year, ldt.monthValue, ldt.dayOfMonth, ldt.hour, ldt.minute, ldt.second)
        } catch (e: Exception) { null }
    }
}
