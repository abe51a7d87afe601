/*
 * Declares static Apollo compiled selection lists for a competition query. Three fragment
 * selection sets are built, one each for Competition, CompetitionTable and
 * CompetitionTableRowMarker. competitionFieldSet then nests these sets under the competition,
 * table and markers fields. Object properties initialize in declaration order, so the three nested
 * lists must stay above competitionFieldSet, or it would capture null.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
/**
 * Each type name is passed both as the fragment type and twice into its possible-types condition.
 */
private const val COMPETITION_TYPE_NAME = "Competition"
private const val COMPETITION_TABLE_TYPE_NAME = "CompetitionTable"
private const val COMPETITION_TABLE_ROW_MARKER_TYPE_NAME = "CompetitionTableRowMarker"

object CompetitionSelections {
    val competitionSelections: List<CompiledSelection> = FragmentBuilder.build(
        COMPETITION_TYPE_NAME,
        SelectionLists.possibleTypes(COMPETITION_TYPE_NAME, COMPETITION_TYPE_NAME, "typeCondition", "possibleTypes"),
        emptyList(),
        CompetitionFragmentSelections.selections,
    )

    /**
     * Unlike the other two sets, this list puts two scalar fields, lastUpdatedAt and live, ahead
     * of the fragment spread. That is why it is written with listOf and FragmentSelection rather
     * than FragmentBuilder.build.
     */
    val competitionTableSelections: List<CompiledSelection> = listOf(
        CompiledField(
            "lastUpdatedAt",
            SelectionFactory.createSelection(DateTimeHolder.BASIC_DATE_TIME, "lastUpdatedAt", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        CompiledField(
            "live",
            SelectionFactory.createSelection(BooleanDescriptors.BASIC_DATE_TIME, "live", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        FragmentSelection(
            COMPETITION_TABLE_TYPE_NAME,
            SelectionLists.possibleTypes(COMPETITION_TABLE_TYPE_NAME, COMPETITION_TABLE_TYPE_NAME, "typeCondition", "possibleTypes"),
            emptyList(),
            CompetitionTableFragmentSelections.selections,
        )
    )

    val rowMarkerSelections: List<CompiledSelection> = FragmentBuilder.build(
        COMPETITION_TABLE_ROW_MARKER_TYPE_NAME,
        SelectionLists.possibleTypes(
            COMPETITION_TABLE_ROW_MARKER_TYPE_NAME, COMPETITION_TABLE_ROW_MARKER_TYPE_NAME, "typeCondition", "possibleTypes"
        ),
        emptyList(),
        RowMarkerFragmentSelections.selections,
    )

    /**
     * markers is built with ListSelectionFactory, so it selects a list of row markers, while
     * competition and table each select a single object. Each field reuses the matching fragment
     * list above as its sub-selections.
     */
    val competitionFieldSet: List<CompiledSelection> =
        listOf(
            CompiledField(
                "competition",
                ObjectSelectionFactory.createSelection(CompetitionFieldSchema, "competition", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                competitionSelections,
            ),
            CompiledField(
                "table",
                ObjectSelectionFactory.createSelection(CompetitionTableFieldSchema, "table", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                competitionTableSelections,
            ),
            CompiledField(
                "markers",
                ListSelectionFactory.createSelection(CompetitionTableRowMarkers.COMPETITION_TABLE_ROW_MARKER, "markers", "name", "type"),
                null,
                emptyList(),
                emptyList(),
                rowMarkerSelections,
            )
        )
}
