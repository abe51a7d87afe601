/*
 * Holds an ObjectType named "CompetitionPageStandings" built with three empty lists.
 */
package unnamed

object StandingsPageDefinition {
    val standingsPage = ObjectType(
        "CompetitionPageStandings",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
