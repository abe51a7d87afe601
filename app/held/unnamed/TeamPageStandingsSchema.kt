/*
 * Groups a competition model with optional total, home and away standings, all defaulted.
 */
package unnamed

data class TeamPageStandingsSchema(
    val competition: PlayerImageModel = PlayerImageModel(null, null, null, 15),
    val total: StandingsSchema? = null,
    val home: StandingsSchema? = null,
    val away: StandingsSchema? = null
)
