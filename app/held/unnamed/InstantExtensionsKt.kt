/*
 * Converts an epoch timestamp to a local date-time in the given time zone, reading value as
 * milliseconds.
 */
package unnamed

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

fun EpochTimestamp.toLocalDateTime(timeZone: TimeZone): LocalDateTime = Instant.fromEpochMilliseconds(value).toLocalDateTime(
    timeZone,
)
