/*
 * Runs the sports GraphQL queries on the IO dispatcher and returns their results through
 * GraphqlClient.execute, which takes each query as a lambda with options, an operation tag and a
 * trailing argument. primaryClient serves the top competitions page and secondaryClient serves the
 * match list. The remaining fetches pass this instance and their ids to prebuilt blocks that run
 * inside withContext. The config key is read again on every request, while the language code is
 * fixed when the instance is built.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class SdlSportsDataApi(
    private val primaryClient: pt,
    private val secondaryClient: pt,
    private val sportsConfigStore: SportsConfigStore,
    private val regionCache: RegionCache,
    private val requestExecutor: GraphqlClient,
    private val dispatchers: CoroutineDispatchers,
    private val analytics: RequestTracer,
    private val sessionIdProvider: SessionIdProvider,
    labelFormatter: LabelFormatter,
) : RemoteCommentsApi {
    /**
     * Reads the current config value on each call and casts it to SportsConfig, so a value of any
     * other type throws ClassCastException here.
     */
    private fun getConfigKey(): String = (sportsConfigStore.config().value as SportsConfig).id.value
    /**
     * Computed once at construction, so every match list query built by this instance sends the
     * same language code.
     */
    private val languageCode = labelFormatter.resolveDescription(LetterCase.Uppercase)

    override suspend fun fetchTopCompetitionsPage(): DataResult<TopCompetitionsPageQuery.Data, FetchError> =
        withContext(dispatchers.io()) {
            val options = oa6(2)
            // The query runs inside the lambda handed to execute, and whatever execute returns
            // becomes the method's result.
            val async = requestExecutor.execute(
                { primaryClient.a(TopCompetitionsPageQuery(getConfigKey())).a() },
                options,
                GraphqlClient.Operation.TopCompetitionsPage,
                1,
            )
            async
        }

    /**
     * Each of these fetches unchecked-casts its block to a suspend CoroutineScope lambda and
     * returns the block's result as Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchPage(id: String): Any? =
        withContext(dispatchers.io(), ptd(this, id, null) as suspend CoroutineScope.() -> Any?)

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchDetails(id: String): Any? =
        withContext(dispatchers.io(), qtd(this, id, null) as suspend CoroutineScope.() -> Any?)

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchPairDetails(firstId: String, secondId: String): Any? =
        withContext(dispatchers.io(), ntd(this, firstId, secondId, null) as suspend CoroutineScope.() -> Any?)

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchList(id: String): Any? =
        withContext(dispatchers.io(), rtd(this, id, null) as suspend CoroutineScope.() -> Any?)

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchTeamSquad(
        teamId: String,
        gameSetId: String,
        ids: List<String>,
    ): Any? = withContext(
        dispatchers.io(),
        itd(this, teamId, gameSetId, ids, null) as suspend CoroutineScope.() -> Any?,
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchRelatedList(id: String): Any? =
        withContext(dispatchers.io(), jtd(this, id, null) as suspend CoroutineScope.() -> Any?)

    /**
     * Loads the match list for the given date, formatted as `yyyy-MM-dd`.
     */
    override suspend fun fetchMatchListForDate(
        venueId: CalendarDate,
        home: Boolean,
    ): DataResult<GetMatchListQuery.Data, FetchError> = withContext(dispatchers.io()) {
        requestExecutor.execute(
            {
                // The start and end traces bracket the date formatting, query building and network
                // call.
                analytics.trace(
                    RequestTracer.Feature.MatchList,
                    RequestTracer.Stage.ApolloRequestStart,
                )
                // Day and month are zero-padded to two digits and the year is written as is, so
                // the year 2024, month 3, day 7 gives "2024-03-07".
                val dateString = run {
                    val day = venueId.day
                        .toString()
                        .padStart(2, '0')
                    val month = venueId.month
                        .toString()
                        .padStart(2, '0')
                    val year = venueId.year
                    "$year-$month-$day"
                }
                // The region id is read from the cache at request time: a null id maps to ypb.a,
                // and any other id is wrapped with ypb.b.
                val competitionIds = regionCache
                    .store
                    .get()
                    .id
                    .let { if (it == null) ypb.a else ypb.b(it) }
                // Arguments go in this order: language code, config key, date string, competition
                // filter, session id.
                val query = GetMatchListQuery(
                    languageCode,
                    getConfigKey(),
                    dateString,
                    competitionIds,
                    sessionIdProvider.get(),
                )
                val call = secondaryClient.a(query)
                // Only home requests change the fetch policy, and all other requests keep the
                // call's default.
                if (home) {
                    // Switches the call to the NetworkOnly fetch policy
                    call.c = call.c.b(hf6(kf6.a))
                }
                // If this call throws, the end trace below is never recorded.
                val response = call.a()
                analytics.trace(
                    RequestTracer.Feature.MatchList,
                    RequestTracer.Stage.ApolloRequestEnd,
                )
                response
            },
            ol3(1),
            GraphqlClient.Operation.MatchList,
            1,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchSection(id: String): Any? =
        withContext(dispatchers.io(), ltd(this, id, null) as suspend CoroutineScope.() -> Any?)
}
