/*
 * Declares fixed query selection trees for competition data. `competitionSelections` asks for
 * `lastUpdatedAt`, `live` and a `CompetitionTable` fragment that reuses `rankingFields`.
 * `rowMarkerSelections` wraps the row-marker fields in a typed fragment. `tableMarkerSelections`
 * is the top level: its `table` and `markers` fields each pass one of the earlier lists as their
 * last argument, the nested selections.
 */
package unnamed

object CompetitionQueryFields {
    @JvmField
    val competitionSelections: List<QuerySelection> =
        listOf(
            QueryField(
                "lastUpdatedAt",
                ScalarTypeRefs.of(DateTimeHolder.dateTimeDescriptor, "lastUpdatedAt", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            QueryField(
                "live",
                ScalarTypeRefs.of(BooleanDescriptors.booleanDescriptor, "live", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            QueryFragment(
                "CompetitionTable",
                PossibleTypes.of("CompetitionTable", "CompetitionTable", "typeCondition", "possibleTypes"),
                emptyList(),
                CompetitionTableFragments.rankingFields,
            ),
        )

    /**
     * Unlike the other two lists, this one is built by `FragmentLists.of` rather than `listOf`, so
     * its whole content is the single `CompetitionTableRowMarker` fragment.
     */
    @JvmField
    val rowMarkerSelections: List<QuerySelection> =
        FragmentLists.of(
            "CompetitionTableRowMarker",
            PossibleTypes.of(
                "CompetitionTableRowMarker",
                "CompetitionTableRowMarker",
                "typeCondition",
                "possibleTypes",
            ),
            emptyList(),
            CompetitionTableRowMarkerFields.selections,
        )

    /**
     * Object properties initialize in declaration order, so this list must stay below
     * `competitionSelections` and `rowMarkerSelections`. Declared above them, it would capture
     * null references.
     */
    @JvmField
    val tableMarkerSelections: List<QuerySelection> =
        listOf(
            QueryField(
                "table",
                TableTypeRefs.of(CompetitionTableType.type, "table", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                competitionSelections,
            ),
            QueryField(
                "markers",
                MarkerTypeRefs.of(CompetitionTableRowMarkerType.type, "markers", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                rowMarkerSelections,
            ),
        )
}
