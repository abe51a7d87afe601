/*
 * Immutable standings data: a named, timestamped table that may be live, holding team rankings and
 * the markers they can reference.
 */
package unnamed

/**
 * Every field has a default, so StandingsSchema() gives an empty table.
 */
data class StandingsSchema(
    val name: String = "",
    val lastUpdatedAt: String = "",
    val isLive: Boolean = false,
    val rankings: List<Ranking> = emptyList(),
    val markers: List<Marker> = emptyList(),
) {
    data class Marker(
        val name: String,
        val type: MarkerType,
    )

    data class Ranking(
        val team: SportsDataTeam,
        val position: Int,
        val played: Int,
        val win: Int,
        val draw: Int,
        val lose: Int,
        val goalsDifference: Int,
        val points: Int,
        val marker: Marker?,
        val forms: ImmutableList<StandingsForm>,
    )
}
