/*
 * Declares the Apollo ObjectType for MatchH2HStats, with empty lists for its other three
 * arguments.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

object MatchH2HStatsType {
  val MATCH_H2H_STATS: ObjectType = ObjectType("MatchH2HStats", emptyList(), emptyList(), emptyList())
}
