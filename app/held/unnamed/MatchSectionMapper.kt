/*
 * Turns a team page's standings data into feed items. These are a list of match sections, each
 * with total, home and away charts, and a single summary table. Every table goes through
 * filterForTeam, which marks the rows of the page's own team as highlighted. Both mappers return
 * null when there is nothing to show.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

class MatchSectionMapper(
    dateTimeParser: DateTimeParser
) : PieChartMapper(dateTimeParser) {

    /**
     * Builds at most one section per standings schema. A schema whose total, home and away tables
     * give no chart is skipped. For example, a schema with only a home table yields a section
     * holding one Home chart.
     */
    fun mapMatchResults(teamPage: TeamPageData): FeedItem3.Standings? {
        val matchResultSections = persistentListOf<MatchSection>().builder()
        for (standing in teamPage.standingsSchemas) {
            val totalStandingsChart = standing.total?.toChartModel()
            val homeStandingsChart = standing.home?.toChartModel()
            val awayStandingsChart = standing.away?.toChartModel()
            val uuid = teamPage.uuid
            val charts = listOfNotNull(
                totalStandingsChart?.filterForTeam(uuid)?.let { buildWrapper(it.data, ChartWrapper.Side.All, it.legends) },
                homeStandingsChart?.filterForTeam(uuid)?.let { buildWrapper(it.data, ChartWrapper.Side.Home, it.legends) },
                awayStandingsChart?.filterForTeam(uuid)?.let { buildWrapper(it.data, ChartWrapper.Side.Away, it.legends) },
            ).toPersistentList()
            // A section is only shown when at least one of its charts exists.
            if (charts.isNotEmpty()) {
                matchResultSections.add(
                    MatchSection(
                        charts = charts,
                        competition = standing.competition
                    )
                )
            }
        }
        val sections = matchResultSections.build()

        // With no sections at all, the whole standings item is dropped instead of being shown
        // empty.
        return if (sections.isNotEmpty()) {
            FeedItem3.Standings(sections)
        } else {
            null
        }
    }

    /**
     * Returns null when the page has no summary schema or its table gives no chart model.
     * Otherwise it returns the highlighted rows with the schema's competition.
     */
    fun mapSummary(teamPage: TeamPageData): FeedItem3.SummaryStandings? {
        val summaryStandings = teamPage.summaryStandingsSchema?.let { summaryStandings ->
            summaryStandings.standings.toChartModel()?.filterForTeam(
                teamUuid = teamPage.uuid
            )?.let { summary ->
                FeedItem3.SummaryStandings(
                    standings = summary.data,
                    competition = summaryStandings.competition
                )
            }
        }
        return summaryStandings
    }

    companion object {
        // Marks the rows that belong to the given team as highlighted.
        fun StandingsPayload.filterForTeam(teamUuid: TeamUuid): StandingsPayload {
            val rows = persistentListOf<StandingsTable.Row>().builder()
            for (row in data.rows) {
                // Every row is copied, so other teams' rows get isHighlighted set to false even if
                // it was true before. Row order and legends stay the same.
                val isHighlighted = row.team.uuid == teamUuid
                rows.add(row.copy(isHighlighted = isHighlighted))
            }
            return StandingsPayload(
                data = data.copy(
                    rows = rows.build()
                ),
                legends = legends
            )
        }
    }
}
