/*
 * Converts ISO-8601 text to epoch milliseconds. Input without a trailing Z gets milliseconds and a
 * UTC marker appended before parsing. An instant beyond the Long range is clamped to
 * Long.MAX_VALUE or Long.MIN_VALUE by its side of the epoch, and any other failure returns null.
 */
package unnamed

import java.time.Instant

import kotlinx.datetime.toJavaInstant

object DateParser {

    fun parseIsoToMillis(dateString: String): TimestampMilliseconds? {
        return try {
            val isoDate =
                if (!dateString.endsWith("Z")) {
                    "$dateString.000Z"
                } else {
                    dateString
                }
            val parsed = kotlinx.datetime.Instant.parse(isoDate).toJavaInstant()

            val epochMillis = try {
                parsed.toEpochMilli()
            } catch (e: ArithmeticException) {
                if (parsed.isAfter(Instant.EPOCH)) {
                    Long.MAX_VALUE
                } else {
                    Long.MIN_VALUE
                }
            }

            TimestampMilliseconds(epochMillis)
        } catch (e: Exception) {
            null
        }
    }
}
