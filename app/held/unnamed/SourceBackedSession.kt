/*
 * Configures a RefreshController for sessions, with remoteSource as the handler and
 * sessionRepository as both the repository and the source of the state flow. No cache key is used.
 */
package unnamed

class SourceBackedSession(
    val sessionRepository: SessionRepository,
    val remoteSource: SessionRemoteSource,
    dispatchers: CoroutineDispatchers,
    storeFactory: StoreFactory,
    errorHandler: ErrorHandler
) : RefreshController(dispatchers, storeFactory, errorHandler, null) {
    override val handler: Handler
        get() = remoteSource

    override val repository: Repository
        get() = sessionRepository

    override val cacheKey: String?
        get() = null

    override val stateFlow: ValueFlow<String?>
        get() = sessionRepository.observe()
}
