/*
 * Holds the MatchRow object type, defined with three empty lists.
 */
package unnamed

private object MatchRowSpecs {
  val MATCH_ROW = ObjectType(
    "MatchRow",
    emptyList(),
    emptyList(),
    emptyList()
  )
}
