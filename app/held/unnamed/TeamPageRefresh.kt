/*
 * Fetches a team's page repeatedly through the base fetcher, turning each query result into
 * TeamPageData with the bound mapper. After each result, the base fetcher gets the next refresh
 * interval from the page's match cards.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

class TeamPageRefresh(
    val teamUuid: TeamUuid,
    val repository: RemoteCommentsApi,
    serviceContainer: ServiceContainer,
    refreshScheduler: RefreshScheduler,
    logger: AppLogger
) : BasePageFetcher<GetTeamPageQuery.Data, TeamPageData>(refreshScheduler, logger, "TeamPageRefresh") {
    val converter: TeamPageMapper = TeamPageMapper(serviceContainer)

    override fun getFetchFunction(): Function1<GetTeamPageQuery.Data, TeamPageData?> {
        return converter
    }

    /**
     * Scans the match cards for the first live or about-to-start match: any such card gives 20,
     * and none gives 90.
     */
    override fun getRefreshInterval(obj: TeamPageData): Int {
        val matchCards: Iterable<MatchCard> = obj.matchCards
        var hasLiveMatch = false
        // An empty collection skips the loop entirely, so the result stays false.
        if (matchCards !is Collection<*> || !matchCards.isEmpty()) {
            for (matchCard in matchCards) {
                if (matchCard is MatchCard.Live || matchCard is MatchCard.AboutToStart) {
                    hasLiveMatch = true
                    break
                }
            }
        }
        // Refresh more often while a live or imminent match is listed
        return if (hasLiveMatch) 20 else 90
    }

    override fun fetch(continuation: CoroutineContinuation): Any? {
        // Returns the repository call's result as is, which may be a suspension marker for the
        // caller.
        return repository.deleteComment(teamUuid.value, continuation)
    }
}
