/*
 * Holds a single ObjectType named MatchH2H, built with three empty lists.
 */
package unnamed

object MatchH2HTab {

    val matchH2H = ObjectType(
        "MatchH2H",
        listOf(),
        listOf(),
        listOf(),
    )

}
