package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

public object MatchPageConfig {
  /**
   * One shared schema instance; all three of its lists are empty.
   */
  public val matchPage: TableSchema = TableSchema("MatchPage", emptyList(), emptyList(), emptyList())
}
