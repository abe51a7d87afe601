/*
 * Apollo type descriptor for the GraphQL object named MatchPage, built with three empty lists.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

public object MatchPageConfig {
  public val matchPage: ObjectType = ObjectType("MatchPage", emptyList(), emptyList(), emptyList())
}
