/*
 * Holds either no date, or a date-time paired with its display text.
 */
package unnamed

import kotlinx.datetime.LocalDateTime

sealed class DateState {
    object Empty : DateState()
    data class Date(val date: LocalDateTime, val formattedDate: String) : DateState()
}
