/*
 * Pairs a competition, which defaults to an empty PlayerImageModel, with optional standings.
 */
package unnamed

data class TeamPageSummaryStandingsSchema(
    val competition: PlayerImageModel = PlayerImageModel(),
    val standings: StandingsSchema? = null
)
