/*
 * Fetches the team page for teamId by passing requestExecutor a lambda that builds and runs
 * GetTeamPageQuery with the current session id, language code and query options, tagged TeamPage.
 */
package unnamed

internal suspend fun SdlSportsDataApi.fetchTeamPage(teamId: String) =
    requestExecutor.execute(
        request = {
            val options = queryOptions()
            primaryClient.query(
                GetTeamPageQuery(
                    sessionIdProvider.get(),
                    languageCode,
                    options,
                    teamId
                )
            ).execute()
        },
        RequestPolicy(1),
        tag = RequestExecutor.RequestTag.TeamPage,
        1
    )
