/*
 * Holds standings rows for total, home and away tables, each defaulting to empty.
 */
package unnamed

data class MutliTableStandingsSchema(
    val total: List<StandingsSchema> = emptyList(),
    val home: List<StandingsSchema> = emptyList(),
    val away: List<StandingsSchema> = emptyList(),
)
