/*
 * Holds one shared ObjectType named MatchLineupSuspensionEntry, built with three empty lists.
 */
package unnamed

object SuspensionEntries {
    val entry = ObjectType(
        "MatchLineupSuspensionEntry",
        listOf(),
        listOf(),
        listOf()
    )
}
