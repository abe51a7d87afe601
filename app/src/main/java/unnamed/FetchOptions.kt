package unnamed

/** How often the paginator tries one request before giving up. */
data class FetchOptions(val maxAttempts: Int)
