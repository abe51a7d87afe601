/*
 * Defines the object type CompetitionTableRowMarker with all three lists empty.
 */
package unnamed

val COMPETITION_TABLE_ROW_MARKER =
    ObjectType(
        "CompetitionTableRowMarker",
        emptyList(),
        emptyList(),
        emptyList()
    )
