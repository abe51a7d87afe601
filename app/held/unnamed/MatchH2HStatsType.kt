package unnamed

object MatchH2HStatsType {
  /**
   * Schema with only a name; the three lists are left empty.
   */
  val MATCH_H2H_STATS: TableSchema = TableSchema("MatchH2HStats", emptyList(), emptyList(), emptyList())
}
