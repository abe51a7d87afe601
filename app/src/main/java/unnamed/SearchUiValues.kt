/*
 * Groups search results into three SearchUiSection values: teams, competitions and players.
 */
package unnamed

data class SearchUiValues(
    val teams: SearchUiSection,
    val competitions: SearchUiSection,
    val players: SearchUiSection,
)
