package unnamed

/**
 * Used as a (Throwable) -> Unit handler. The error itself is never read.
 */
internal object MentionsFetchErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // message and level are prepared but not emitted
        val message = "Fetch mentions: network error"
        val severity = LogLevel.DEBUG
    }
}
