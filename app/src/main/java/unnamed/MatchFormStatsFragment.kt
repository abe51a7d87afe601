/*
 * Apollo fragment data holding match form counts: games in total, games by scoring pattern, and
 * goals scored and conceded.
 */
package unnamed

import com.apollographql.apollo3.api.Fragment

data class MatchFormStatsFragment(
  val gamesBothTeamsScored: Int,
  val gamesOverTwoAndHalfGoals: Int,
  val gamesTotal: Int,
  val goalsConceded: Int,
  val goalsScored: Int
) : Fragment.Data
