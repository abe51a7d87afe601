/*
 * Invokable that runs a PartialMatchPageRequest for its cursor through the API's request executor,
 * tagged as the MatchPage operation with default MatchPageRequestOptions.
 */
package unnamed

internal class FetchPartialMatchPage
    constructor(private val api: SdlSportsDataApi, private val cursor: String) {

        suspend operator fun invoke(): ApolloResponse<MatchPageQuery.Data> =
            api.requestExecutor
                .execute(
                    PartialMatchPageRequest(api, cursor),
                    MatchPageRequestOptions(),
                    GraphqlClient.Operation.MatchPage,
                    2
                )
}
