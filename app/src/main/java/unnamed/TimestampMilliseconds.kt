package unnamed

/**
 * A timestamp value in milliseconds.
 */
data class TimestampMilliseconds(val value: Long)
