package unnamed

public object MatchPageConfig {
  /**
   * One shared schema instance; all three of its lists are empty.
   */
  public val matchPage: TableSchema = TableSchema("MatchPage", EmptyList, EmptyList, EmptyList)
}
