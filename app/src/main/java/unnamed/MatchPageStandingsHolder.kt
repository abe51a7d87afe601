/*
 * Holds one shared ObjectType named MatchPageStandings with three empty lists.
 */
package unnamed

object MatchPageStandingsHolder {
    val matchPageStandings = ObjectType("MatchPageStandings", emptyList(), emptyList(), emptyList())
}
