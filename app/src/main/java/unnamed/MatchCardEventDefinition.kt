/*
 * Holds an ObjectType definition named MatchCardEvent with three empty lists.
 */
package unnamed

object MatchCardEventDefinition {

    val definition = ObjectType(
        "MatchCardEvent",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
