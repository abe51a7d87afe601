/*
 * Suspend function object that loads matches for the store's squad, read on each call, into the
 * given scope.
 */
package unnamed

class TeamMatchListRefreshCoroutine(
    private val repository: TeamMatchListRepository,
    private val viewModel: TeamPageStore
) : suspend (MatchListScope) -> Unit {
    override suspend fun invoke(scope: MatchListScope) {
        repository.loadMatches(viewModel.squad, scope)
    }
}
