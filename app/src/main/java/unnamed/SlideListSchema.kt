package unnamed

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema object type SlideList with key field id; remaining lists empty.
 */
val SCHEMA = ObjectType("SlideList",
  listOf("id"),
  listOf(
  ),
  listOf(
  ))
