package unnamed

/** The schema's match phase; a value the app doesn't know reads as UNKNOWN__. */
enum class PeriodType {
    FIRST_HALF, HALF_TIME, SECOND_HALF, EXTRA_TIME_PENDING, EXTRA_TIME_FIRST_HALF, EXTRA_TIME_HALF_TIME,
    EXTRA_TIME_SECOND_HALF, PENALTY_PENDING, PENALTY, UNKNOWN__;

    companion object {
        fun safeValueOf(rawValue: String): PeriodType = entries.find { it.name == rawValue } ?: UNKNOWN__
    }
}
