/*
 * Fetches the feed for one calendar date on the background dispatcher and turns a successful
 * response into a flat list of UI items, wrapped together with the clock's timestamp. Each league
 * becomes a competition item followed by its matches grouped by round, with at most one round
 * header per group. A non-success result yields the Empty state, and a success with no live scores
 * yields Loading.
 */
package unnamed

import kotlinx.coroutines.withContext

class GetMatchListForDate(
    private val remoteSource: RemoteCommentsApi,
    private val mapper: RowMeasurePolicy,
    private val dispatchers: CoroutineDispatchers,
    private val clock: StateHolder4,
    private val leagueMapper: UiModelMapper
) {

    suspend fun execute(date: CalendarDate, useCache: Boolean): FeedWrapper {
        val apiResponse = withContext(dispatchers.background()) {
            remoteSource.fetchConversation(
                date = date,
                forceRetrieveFromRemote = useCache,
            )
        }
        // This is read once, after the fetch returns, so both branches below carry the same
        // timestamp.
        val lastFetchTimestamp = clock.provider
        return when (apiResponse) {
            is DataResult.Success -> {
                // An empty live-score list maps to Loading rather than Empty, because Empty is
                // kept for non-success results.
                val sportsDataState = if (apiResponse.data.liveScores.isEmpty()) {
                    SportsDataState.Loading
                } else {
                    val items = apiResponse.data.liveScores.flatMap { leagueMatch ->
                        val imageUrl = toImageUrl(leagueMatch.competition.image.url)
                        val competition = CompetitionCard(
                            uuid = CompetitionUuid(leagueMatch.competition.uuid),
                            name = leagueMatch.competition.name,
                            area = leagueMatch.competition.area?.name,
                            image = mapper.competitionMapper.imageMapper.map(imageUrl),
                        )
                        listOf(BettingOrAdItem.Competition(competition)) + leagueMatch.matches
                            .groupBy {
                                // The group key is the round name, falling back to display when
                                // the name is null, so a match with a null name and display
                                // "Final" joins a match named "Final"; groupBy keeps keys and
                                // matches in first-seen order.
                                it.round.name ?: it.round.display
                            }
                            .flatMap { (_, matches) ->
                                var isFirst = true
                                // The isFirst flag is created fresh for each round group, so each
                                // group can emit its own header.
                                matches
                                    .mapNotNull {
                                        val uiModel = mapper.matchMapper.uiModelMapper.map(
                                            it.matchFragment,
                                            false,
                                        )

                                        // A match whose fragment maps to null is dropped entirely
                                        // and does not use up the header slot, so the header goes
                                        // before the first match that maps and whose round has
                                        // showHeader set.
                                        if (uiModel != null) {
                                            val round = if (isFirst && it.round.showHeader) {
                                                isFirst = false
                                                BettingOrAdItem.Round(
                                                    name = it.round.name ?: it.round.display,
                                                    competitionUuid = competition.uuid,
                                                    displayName = it.round.display,
                                                )
                                            } else {
                                                null
                                            }
                                            // This yields either [Round, Match] or just [Match],
                                            // and the following flatten joins these into one list
                                            // per group.
                                            listOfNotNull(round, BettingOrAdItem.Match(uiModel))
                                        } else {
                                            null
                                        }
                                    }.flatten()
                            }
                    }
                    // The count is taken over the full list, which includes the competition and
                    // round items. filterErrorState is a Betting state only when toUiModel returns
                    // a model, and null otherwise.
                    SportsDataState.Success(
                        calendarDate = date,
                        data = items,
                        matchListItemsCount = countMatchItems(items),
                        filterableLeagues = mapFilterableLeagues(apiResponse.data.leagueFilter.leagues),
                        filterErrorState = leagueMapper
                            .toUiModel(apiResponse.data.bettingOffersDetails?.offersFragment)
                            ?.let { BettingOrAdItem.BettingOffers(it) }
                            ?.let { SportsDataState.Betting(it) }
                    )
                }
                DataHolder(
                    uiData = sportsDataState,
                    lastFetchTimestamp = lastFetchTimestamp,
                )
            }
            else -> DataHolder(
                uiData = SportsDataState.Empty,
                lastFetchTimestamp = lastFetchTimestamp,
            )
        }
    }
}
