/*
 * Declares the CompetitionPlayersRatings object type with empty type lists.
 */
package unnamed

object CompetitionPlayersRatingsTypes {
  val CompetitionPlayersRatingsType = ObjectType(
      "CompetitionPlayersRatings",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
