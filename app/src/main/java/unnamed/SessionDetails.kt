package unnamed

/**
 * Value type grouping a session's two ids, its index and its start timestamp.
 */
data class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long
)
