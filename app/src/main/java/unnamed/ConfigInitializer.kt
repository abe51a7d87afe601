package unnamed

/**
 * Loads the remote config before the app goes on (the splash initializer's config step).
 */
interface ConfigInitializer {
    suspend fun initializeBlocking(): InitResult

    /** AlreadyActive: nothing new was activated; Fetched: new values were activated. */
    enum class InitResult { AlreadyActive, Fetched, Failed }
}
