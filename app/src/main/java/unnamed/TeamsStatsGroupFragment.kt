/*
 * Operation data that pairs a team's fragment with an integer value.
 */
package unnamed

data class TeamsStatsGroupFragment(
  val team: Team,
  val value: Int
) : GraphQlOperation.OperationData {

  data class Team(
    val teamFragment: TeamFragment
  )
}
