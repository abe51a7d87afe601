package unnamed

/**
 * Lists only the id column; the other two lists are empty.
 */
val SCHEMA = TableSchema("SlideList",
  listOf("id"),
  listOf(
  ),
  listOf(
  ))
