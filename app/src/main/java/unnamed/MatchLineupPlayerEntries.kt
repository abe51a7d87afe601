/*
 * Exposes one shared ObjectType for MatchLineupPlayerEntry, built with three empty lists.
 */
package unnamed

object MatchLineupPlayerEntries {
  @JvmField
  val entry =
    ObjectType("MatchLineupPlayerEntry", emptyList(), emptyList(), emptyList())
}
