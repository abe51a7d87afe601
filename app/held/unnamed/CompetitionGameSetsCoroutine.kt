/*
 * Fetches the game sets of one competition season by handing a GraphQL query to the API's request
 * executor. The query is built inside the lambda, so the session id is read from the provider each
 * time the executor runs it.
 */
package unnamed

suspend fun competitionGameSetsCoroutine(sportsDataApi: SdlSportsDataApi, competitionId: String, seasonId: String, gameSetKeys: List<String>): Any? {
    return sportsDataApi.requestExecutor.execute(
        {
            sportsDataApi.primaryClient.query(
                GetCompetitionGameSetsQuery(
                    sportsDataApi.languageCode,
                    SdlSportsDataApi.resolveEdition(sportsDataApi),
                    competitionId,
                    seasonId,
                    gameSetKeys,
                    sportsDataApi.sessionIdProvider.get()
                )
            ).execute()
        },
        DefaultErrorHandler(1),
        GraphqlClient.PageType.CompetitionPage,
        1
    )
}
