/*
 * Holds a DateParser together with a kotlinx-datetime TimeZone as one value.
 */
package unnamed

import kotlinx.datetime.TimeZone

class DateTimeZonePair(val date: DateParser, val timeZone: TimeZone)
