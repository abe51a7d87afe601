/*
 * Pulls refreshed matches from the fetcher's settings and merges them into the feed held in
 * fetcher.stateFlow. When the refresh config is enabled, it rebuilds the label before the request
 * and records an Error, Empty or Success result afterwards. A Match item is rebuilt only if its id
 * is in the refresh and the refreshed timestamp is not older than the card's; the new card type
 * comes from the status ordinal. After it writes the merged state with the current clock time, it
 * prunes loadingFlow events and calls scheduleRetry.
 */
package unnamed

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update

/**
 * Replaces the items in api match list with the refreshed data
 */
internal class ExistingMatchesUpdate<ContentResponse : Any>(
    private val fetcher: ApiMatchListFetcher<ContentResponse>
) {
    suspend operator fun invoke() {
        // The label update and the result recording both depend on the same enabled check; when it
        // is disabled, the refresh still runs and its data is still merged.
        if (fetcher.refreshState.config.isEnabled()) {
            fetcher.refreshState.label.update {
                fetcher.refreshState.buildLabel()
            }
        }

        val refreshResponse = fetcher.settings.refreshedMatches()
        val refreshResult = when {
            // A null response is recorded as Error and an empty list as Empty. In both cases the
            // method returns before touching the feed.
            refreshResponse == null -> RefreshStateTracker.Result.Error
            refreshResponse.isEmpty() -> RefreshStateTracker.Result.Empty
            else -> RefreshStateTracker.Result.Success
        }
        if (fetcher.refreshState.config.isEnabled()) {
            fetcher.refreshState.recordResult(refreshResult)
        }
        if (refreshResponse.isNullOrEmpty()) {
            return
        }

        // Only a Success feed state is merged; in any other state the refreshed data is discarded.
        when (val stateValue = fetcher.stateFlow.value.state) {
            is SportsDataState.Success -> {
                // If the response has duplicate ids, associateBy keeps the last entry for each id.
                val mapItems = refreshResponse.associateBy { it.id }

                // Non-Match items, and matches whose ids are not in the refresh, come back
                // unchanged.
                fun BettingOrAdItem.replaceData(): BettingOrAdItem = when (this) {
                    is BettingOrAdItem.Match -> {
                        mapItems[match.info.id]?.let {
                            val card = match
                            val currentUpdated = card.lastUpdated.value
                            val newUpdated = it.lastUpdatedAt

                            // update only if the refreshed data is not older than the current one
                            if (newUpdated >= currentUpdated) {
                                // The score becomes null when the refresh carries none, while red
                                // cards and the updated date are always replaced.
                                val matchUi = card.match.copy(
                                    score = it.score?.let { score ->
                                        Score(
                                            home = score.home,
                                            away = score.away
                                        )
                                    },
                                    redCards = MatchRedCards(it.redCards.home, it.redCards.away),
                                    updated = IsoDate(newUpdated),
                                )
                                // The status ordinal picks the card type. 0 only re-wraps a card
                                // that is already Scheduled and leaves others as they are. 1 means
                                // finished, 2 live, 3 postponed, 4 suspended and 5 cancelled. Any
                                // other ordinal throws.
                                val updatedCard = when (it.status.ordinal) {
                                    0 -> if (card is MatchCard.Scheduled) MatchCard.Scheduled.withMatch(card, matchUi) else card
                                    1 -> {
                                        val scoreSummary = it.toScoreSummary()
                                        // A penalty score takes precedence over extra time, so a
                                        // match that has both becomes FinishedAfterPenalties.
                                        if (it.penaltyScore != null) MatchCard.FinishedAfterPenalties(matchUi, scoreSummary)
                                        else if (it.phase?.extraTime != null) MatchCard.FinishedAfterExtraTime(matchUi, scoreSummary)
                                        else MatchCard.Finished(matchUi, scoreSummary)
                                    }
                                    // A live status without phase data keeps the existing card.
                                    2 -> it.phase?.let { phase ->
                                        val period = when (phase.period.ordinal) {
                                            // Period ordinals 0 to 8 map to fixed MatchPeriod
                                            // values, and an ordinal outside that range throws.
                                            0 -> MatchPeriod.EXTRA_TIME_FIRST_HALF
                                            1 -> MatchPeriod.EXTRA_TIME_HALF_TIME
                                            2 -> MatchPeriod.EXTRA_TIME_PENDING
                                            3 -> MatchPeriod.EXTRA_TIME_SECOND_HALF
                                            4 -> MatchPeriod.FIRST_HALF
                                            5 -> MatchPeriod.HALF_TIME
                                            6 -> MatchPeriod.PENALTY
                                            7 -> MatchPeriod.PENALTY_PENDING
                                            8 -> MatchPeriod.SECOND_HALF
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                        MatchCard.Live(
                                            matchUi,
                                            buildMatchPhase(
                                                period,
                                                phase.minute,
                                                phase.extraTime,
                                                it.penaltyScore?.home,
                                                it.penaltyScore?.away
                                            ),
                                            it.toScoreSummary()
                                        )
                                    } ?: card
                                    3 -> MatchCard.Postponed(matchUi)
                                    4 -> MatchCard.Suspended(matchUi)
                                    5 -> MatchCard.Cancelled(matchUi)
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                copy(match = updatedCard)
                            } else this
                        } ?: this
                    }

                    else -> this
                }

                val newFeedState = stateValue.copy(
                    items = stateValue.items.map(BettingOrAdItem::replaceData)
                )

                // The stored wrapper pairs the merged state with the clock time of this update.
                fetcher.stateFlow.update {
                    FeedWrapper(newFeedState, fetcher.clock.now())
                }

                // Drop socket events that are not newer than the latest refreshed date
                val lastUpdated = newFeedState.items.findLatest()
                // The filtered events are stored as a persistent list, so the flow always holds an
                // immutable collection.
                fetcher.loadingFlow.update { events ->
                    events.filter { it.isoDate > lastUpdated.value }.toPersistentList()
                }

                // The retry is scheduled only after a successful merge, because the error, empty
                // and non-Success paths return or fall through without reaching this call.
                fetcher.scheduleRetry()
            }

            else -> Unit
        }
    }
}
