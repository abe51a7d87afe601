/*
 * Holds one shared TypeDefinition named MatchGoalEvent, created with three empty lists.
 */
package unnamed

object MatchGoalEventHolder {
    val matchGoalEvent = TypeDefinition("MatchGoalEvent", emptyList(), emptyList(), emptyList())
}
