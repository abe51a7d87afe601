package unnamed

/**
 * Equality, hashCode and copy cover only team and value.
 */
data class TeamsStatsGroupFragment(
  val team: Team,
  val value: Int
) : OperationData {

  data class Team(
    val teamFragment: TeamFragment
  )
}
