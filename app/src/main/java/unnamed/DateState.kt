package unnamed

import kotlinx.datetime.LocalDateTime as DateTime

/**
 * Either no date at all, or a date paired with its display text.
 */
sealed class DateState {
    object Empty : DateState()
    data class Date(val date: DateTime, val formattedDate: String) : DateState()
}
