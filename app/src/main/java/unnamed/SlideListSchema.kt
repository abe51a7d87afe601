package unnamed

import com.apollographql.apollo3.api.ObjectType as TableSchema

/**
 * Lists only the id column; the other two lists are empty.
 */
val SCHEMA = TableSchema("SlideList",
  listOf("id"),
  listOf(
  ),
  listOf(
  ))
