package unnamed

object TeamConstants {
  /**
   * Schema for the "Team" table with all three lists empty.
   */
  val TEAM_ENTITY = TableSchema(
    "Team",
    emptyList(),
    emptyList(),
    emptyList(),
  )
}
