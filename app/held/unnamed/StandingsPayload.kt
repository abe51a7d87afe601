/*
 * Pairs the standings data with an f3c of its Legend entries.
 */
package unnamed

data class StandingsPayload(
    val data: StandingsData,
    val legends: f3c<StandingsData.Legend>,
)
