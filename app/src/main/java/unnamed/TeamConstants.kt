/*
 * Holds the Team ObjectType, built from its name and three empty lists.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object TeamConstants {
  val TEAM_ENTITY = ObjectType(
    "Team",
    emptyList(),
    emptyList(),
    emptyList(),
  )
}
