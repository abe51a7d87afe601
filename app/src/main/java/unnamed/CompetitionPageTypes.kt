/*
 * Declares the Apollo object type named CompetitionPage as a shared constant.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object CompetitionPageTypes {
  val COMPETITION_PAGE = ObjectType.Builder(
      name = "CompetitionPage",
  ).build()
}
