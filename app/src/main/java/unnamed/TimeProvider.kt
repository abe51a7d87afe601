package unnamed

/** The current time in epoch milliseconds, for the refresh loop (DelayedActionScheduler, RefreshLoop) and the match list fetcher. */
fun interface TimeProvider {
    fun now(): TimestampMilliseconds
}
