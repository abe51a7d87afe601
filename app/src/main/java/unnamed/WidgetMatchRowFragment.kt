/*
 * Holds the data of a match-row fragment: an id, an untyped start date, an optional team fragment
 * for each side, and an optional score given as two ints.
 */
package unnamed

import com.apollographql.apollo3.api.Fragment.Data

data class WidgetMatchRowFragment(
    val id: String,
    val startDate: Any,
    val teamA: TeamA?,
    val teamB: TeamB?,
    val score: Score?,
) : Data {
  data class TeamA(
    val teamFragment: TeamFragment,
  )

  data class TeamB(
    val teamFragment: TeamFragment,
  )

  data class Score(
    val teamA: Int,
    val teamB: Int,
  )
}
