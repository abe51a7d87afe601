/*
 * Holds the GraphQL object type "MatchVarEvent", built with three empty lists.
 */
package unnamed

object MatchVarEvents {
    val matchVarEvent = GraphQlObjectType(
        "MatchVarEvent",
        emptyList(),
        emptyList(),
        emptyList()
    )
}
