/*
 * Fetches matches for one team in the current edition, maps a successful payload with the
 * repository's mapMatches, and passes errors through unchanged.
 */
package unnamed

class FetchMatchesForTeamContinuation(
    val repository: FeedFetcher,
    val teamId: CommonUuid
) {
    suspend operator fun invoke(): DataResult<Any> {
        val edition = repository.editionStore.observeEdition().value.edition

        return when (val result = repository.feedApi.fetchMatches(
            edition = edition,
            teamId = teamId.value
        )) {
            is DataResult.Error -> result
            is DataResult.Success -> DataResult.Success(repository.mapMatches(result.data))
        }
    }
}
