/*
 * Holds operation data with the total and live match counts.
 */
package unnamed

public data class MatchesCountFragment(
  public val matchesCount: MatchesCount,
) : GraphQlOperation.OperationData {
  public data class MatchesCount(
    public val total: Int,
    public val live: Int,
  )
}
