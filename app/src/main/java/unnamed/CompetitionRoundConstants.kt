/*
 * Declares the CompetitionRound object type with three empty lists.
 */
package unnamed

object CompetitionRoundConstants {
    val COMPETITION_ROUND = ObjectType(
        "CompetitionRound",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
