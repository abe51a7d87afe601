/*
 * Builds fixed, nested selection lists that name the fields to request for competition tables and
 * their row markers. The two leaf lists are built first. They then become the child selections of
 * the "tables" and "markers" list fields in tableAndMarkerSelections, which carries the whole
 * tree.
 */
package unnamed

object CompetitionSelections3 {

    /**
     * Two scalar fields come first, followed by an inline fragment that adds the ranking fields
     * only when the object's type is CompetitionTable. Each Field's last argument holds its child
     * selections, so these two scalars have none.
     */
    val competitionTableSelections: List<Selection> = listOf(
        Field(
            "lastUpdatedAt",
            SelectionFactory.createSelection(DateTimeHolder.dateTimeDescriptor, "lastUpdatedAt", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        Field(
            "live",
            SelectionFactory.createSelection(BooleanDescriptors.booleanDescriptor, "live", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        InlineFragment(
            "CompetitionTable",
            TypeConditions.possibleTypes("CompetitionTable", "CompetitionTable", "typeCondition", "possibleTypes"),
            emptyList(),
            CompetitionTableFragments.rankingFields
        )
    )

    val competitionTableRowMarkerSelections: List<Selection> = FragmentListFactory.create(
        "CompetitionTableRowMarker",
        TypeConditions.possibleTypes(
            "CompetitionTableRowMarker",
            "CompetitionTableRowMarker",
            "typeCondition",
            "possibleTypes"
        ),
        emptyList(),
        NameTypeColumns.columns
    )

    /**
     * This must stay below the two lists it embeds, because object properties are initialised in
     * declaration order.
     */
    val tableAndMarkerSelections: List<Selection> = listOf(
        Field(
            "tables",
            ListSelectionFactory.createSelection(TablesFieldSource.type, "tables", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            competitionTableSelections
        ),
        Field(
            "markers",
            ListSelectionFactory.createSelection(CompetitionTableRowMarkers.type, "markers", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            competitionTableRowMarkerSelections
        )
    )
}
