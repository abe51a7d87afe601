package unnamed

object MatchLineupPlayerEntries {
  /**
   * The schema carries only its name, with no indices, columns or references.
   */
  @JvmField
  val entry =
    TableSchema(name = "MatchLineupPlayerEntry", indices = emptyList(), columns = emptyList(), references = emptyList())
}
