/*
 * Turns a standings schema into a payload of table rows and a legend list. Each marker is coloured
 * by its position in the schema's marker list. Rows get fixed defaults for main team and form
 * result. A last-updated time is parsed only for live tables. A companion helper packs standings
 * data and payloads into a chart wrapper.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ColorHex

open class PieChartMapper(private val chartRepository: DateTimeParser) {

    fun toChartModel(schema: StandingsSchema?): StandingsPayload? {
        if (schema == null) return null
        val schemaRankings = schema.rankings
        // A null schema or empty rankings yield null, so callers get no payload rather than an
        // empty table.
        if (schemaRankings.isEmpty()) return null

        val allMarkers = schema.markers
        val standingsRows = schemaRankings.map { ranking ->
            StandingsData.TableRow(
                mainTeam = false,
                legend = ranking.marker?.toLegendEntry(allMarkers),
                position = ranking.position,
                name = ranking.team,
                result = StandingsData.FormResult.NoResult,
                points = StandingsData.Points(
                    ranking.played,
                    ranking.wins,
                    ranking.draws,
                    ranking.losses,
                    ranking.goalsDifference,
                    ranking.points,
                ),
                form = ranking.forms,
            )
        }.toPersistentList()

        // Non-live tables drop the update time even when the schema carries one, leaving
        // lastUpdatedAt null.
        val updateTime = if (schema.isLive) schema.lastUpdatedAt else null
        val parsedTime = updateTime?.let {
            chartRepository.parseDate(it)
        }
        val dataModel = StandingsData(
            isLive = schema.isLive,
            lastUpdatedAt = parsedTime,
            standings = standingsRows,
            header = schema.name,
        )
        val legends = allMarkers.map {
            it.toLegendEntry(allMarkers)
        }.toPersistentList()
        val rest = StandingsPayload(dataModel, legends)
        return rest
    }

    private fun Marker.toLegendEntry(
        markers: List<Marker>,
    ): StandingsData.Legend {
        // indexOf uses equality, so duplicate markers share the first one's index. A marker
        // missing from the list gives -1, which getOrNull turns into a fallback to the last
        // colour.
        val markerIndex = markers.indexOf(this)
        val color = when (type) {
            // Example: the marker at index 2 gets the third default colour, while index 7 or
            // beyond, past the seven colours, gets the last one.
            Marker.Type.DEFAULT -> defaultColors.getOrNull(markerIndex) ?: defaultColors.last()
            // Champion markers ignore their index and use one fixed colour.
            Marker.Type.CHAMPION -> ColorHex("#A92E2F")
        }

        return StandingsData.Legend(
            name = name,
            color = color,
        )
    }

    companion object {
        fun buildWrapper(
            data: StandingsData,
            config: ChartWrapper.Config,
            items: ImmutableList<StandingsPayload>,
        ): ChartWrapper =
            ChartWrapper(
                config = config,
                metadata = data,
                items = items.toList().toPersistentList(),
            )

        private val defaultColors = listOf(
            ColorHex("#71B77E"),
            ColorHex("#6EA2DD"),
            ColorHex("#8086CE"),
            ColorHex("#74C3CE"),
            ColorHex("#CE95C1"),
            ColorHex("#F29A41"),
            ColorHex("#F2CD5D"),
        )
    }
}
