/*
 * Builds the standings items for a match page: buildPrimarySection gives the full table and
 * buildSecondarySection gives the summary. Both return null unless the match has home and away
 * teams and toStandingsPayload gives a result. Both pass the rows through buildMatchesResult,
 * which highlights the two teams' rows and, while standings are live, derives their form from the
 * score. The full table is wrapped as a single chart of type All, together with the match filter.
 */
package unnamed

import kotlinx.collections.immutable.persistentListOf

class TeamFilterMapper(dateTimeParser: DateTimeParser) : PieChartMapper(dateTimeParser) {

    fun buildPrimarySection(matchInfo: MatchInfo) : PageItem.Standings?  {
        val homeTeam = matchInfo.home
        val awayTeam = matchInfo.away
        val originalStandings =
            if (homeTeam != null && awayTeam != null) toStandingsPayload(matchInfo.standings) else null
        if (originalStandings == null) return null

        val matchesResult = buildMatchesResult(matchInfo,originalStandings)
        // The chart carries the table's lastUpdatedAt alongside the fixed All type.
        val chartWrapper = buildWrapper(matchesResult, ChartWrapper.Type.All,originalStandings.lastUpdatedAt)

        val activeChartWrapper = ChartWrapperList(persistentListOf(chartWrapper), matchInfo.filter)
        return PageItem.Standings(items = activeChartWrapper)
    }


    fun buildMatchesResult(matchInfo: MatchInfo, originalStandings: StandingsPayload): StandingsData {
        val homeTeam = matchInfo.home
        val awayTeam = matchInfo.away
        val isLive = originalStandings.data.isLive

        val standingRows = originalStandings.data.rows.map { tableRow ->
            val isHome = tableRow.team.uuid == homeTeam?.uuid
            val isAway = tableRow.team.uuid == awayTeam?.uuid
            // Highlighting does not depend on live state: both teams' rows are marked whenever
            // their uuids match.
            val isHighlighted = isHome || isAway
            // If the match is live, we need to update the form
            val score = matchInfo.score?.result
            // Form is set only on the two match rows, while live and with a score; every other row
            // gets NoResult. Each result is told from that row's side, own goals first. For
            // example, at 2-1 the home row gets Winning(2,1) and the away row Losing(1,2). At 1-1
            // both rows get Draw(1).
            val formResult =
                if (isLive && (isHome || isAway) && score != null) {
                    val homeScore = score.teamA
                    val awayScore = score.teamB

                    when {
                        homeScore > awayScore -> {
                            if (isHome) {
                                StandingsData.FormResult.Winning(
                                    homeScore,
                                    awayScore
                                )
                            } else {
                                StandingsData.FormResult.Losing(
                                    awayScore,
                                    homeScore
                                )
                            }
                        }

                        awayScore > homeScore -> {
                            if (isHome) {
                                StandingsData.FormResult.Losing(
                                    homeScore,
                                    awayScore
                                )
                            } else {
                                StandingsData.FormResult.Winning(
                                    awayScore,
                                    homeScore
                                )
                            }
                        }

                        else ->
                            StandingsData.FormResult.Draw(
                                homeScore
                            )
                    }
                } else {
                    StandingsData.FormResult.NoResult
                }

            // Form is overwritten on every row, so outside live matches any earlier form becomes
            // NoResult. The other row fields are kept.
            tableRow.copy(
                isHighlighted = isHighlighted,
                form = formResult,
            )
        }

        // Only the rows are replaced; every other standings field is kept by copy.
        return originalStandings.data.copy(rows = standingRows)
    }

    /**
     * Uses the same guard as buildPrimarySection but reads summaryStandings and returns the rows
     * unwrapped, together with the match filter.
     */
    fun buildSecondarySection(matchInfo: MatchInfo) : PageItem.SummaryStandings?{
        val homeTeam = matchInfo.home
        val awayTeam = matchInfo.away
        val originalStandings =
            if (homeTeam != null && awayTeam != null) toStandingsPayload(matchInfo.summaryStandings) else null
        if (originalStandings == null) return null

        val matchesResult = buildMatchesResult(matchInfo,originalStandings)

        return PageItem.SummaryStandings(matchesResult, matchInfo.filter)
    }




}
