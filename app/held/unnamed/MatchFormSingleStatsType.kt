package unnamed

object MatchFormSingleStatsType {
  /**
   * Schema with only a name; the three lists are left empty.
   */
  val MATCH_FORM_SINGLE_STATS: TableSchema = TableSchema("MatchFormSingleStats", emptyList(), emptyList(), emptyList())
}
