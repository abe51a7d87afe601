/*
 * Defines a shared ObjectType named CompetitionTableRow, built with three empty lists.
 */
package unnamed

object CompetitionTableRows {
  public val competitionTableRow: ObjectType = ObjectType(
    "CompetitionTableRow",
    emptyList(),
    emptyList(),
    emptyList()
  )
}
