/*
 * Declares the Apollo ObjectType for MatchFormSingleStats, with empty lists for its other three
 * arguments.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object MatchFormSingleStatsType {
  val MATCH_FORM_SINGLE_STATS: ObjectType = ObjectType("MatchFormSingleStats", emptyList(), emptyList(), emptyList())
}
