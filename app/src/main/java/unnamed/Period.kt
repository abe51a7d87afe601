package unnamed

/**
 * Represents a period of time.
 *
 * @property years Amount of years in the period.
 */
data class Period(
    val days: Int = 0,
    val hours: Int = 0,
    val minutes: Int = 0,
    val weeks: Int = 0,
    val years: Int = 0
)
