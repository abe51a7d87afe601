/*
 * Runs a player-page query through the repository's request executor, passing the query block,
 * retry options, a PlayerPage request kind and a trailing argument of 1.
 */
package unnamed

/**
 * Loads the player page query for [playerId] through the API's request executor.
 */
class FetchPlayerPageContinuation(
    private val repository: SdlSportsDataApi,
    private val playerId: String
) {
    suspend fun fetchPlayerPage(): ApiResult<Player?> {
        // The query is rebuilt on every call from the repository's current session id, language
        // code and config key, so later changes to these are picked up; the options set
        // boringRetryCount to 1.
        return repository.requestExecutor.execute(
            block = {
                repository.primaryClient.watch(
                    query = PlayerModels(
                        sessionId = repository.sessionIdProvider.get(),
                        language = repository.languageCode,
                        locale = SdlSportsDataApi.getConfigKey(repository),
                        playerId = playerId
                    )
                ).await()
            },
            options = RequestOptions(boringRetryCount = 1),
            kind = RequestExecutor.Kind.PlayerPage,
            1
        )
    }
}
