package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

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
