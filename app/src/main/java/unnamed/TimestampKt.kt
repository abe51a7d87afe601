/*
 * Converts a millisecond timestamp wrapper into a kotlinx-datetime Instant at that epoch offset.
 */
package unnamed

import kotlinx.datetime.Instant

fun toInstant(timestamp: TimestampMilliseconds): Instant = Instant.fromEpochMilliseconds(timestamp.value)
