package unnamed

object CompetitionPlayersRatingsTypes {
  /**
   * Schema named CompetitionPlayersRatings with all three lists empty.
   */
  val CompetitionPlayersRatingsType = TableSchema(
      "CompetitionPlayersRatings",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
