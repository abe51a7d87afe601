/*
 * Declares the MatchPeriodEvent object type, passing three empty lists.
 */
package unnamed

object MatchPeriodEventDefinitions {
    val matchPeriodEvent = ObjectType(
        "MatchPeriodEvent",
        emptyList(),
        emptyList(),
        emptyList(),
    )
}
