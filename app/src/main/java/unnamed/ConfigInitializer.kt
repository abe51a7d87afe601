package unnamed

/**
 * Loads the remote config before the app goes on (the splash initializer's config step).
 */
interface ConfigInitializer {
    suspend fun initializeBlocking(): InitResult

    /** Loads, activates and listens for updates without waiting (FirebaseRemoteConfigSource's form). */
    fun startFetch()

    /** AlreadyActive: nothing new was activated; Fetched: new values were activated. */
    enum class InitResult { AlreadyActive, Fetched, Failed }
}
