/*
 * Declares static, precompiled field-selection descriptors for a competition table, built from
 * three fragments and three field lists. Each CompiledField pairs a field name with its compiled
 * type, and its last argument is the nested selection used for that field's children.
 * rankingFields nests standingFields under "rankings", standingFields nests tableRowFields under
 * "form", and tableRowFields nests matchRowFragment under "match", so the tree is read from the
 * bottom of the object to the top. Object properties initialize in textual order, so each value
 * must stay declared after every value it references.
 */
package unnamed

object CompetitionTableFragments {
    /**
     * Fragment for Team objects; standingFields uses it as the selection for "team", so it must
     * initialize before that list.
     */
    @JvmField
    val teamFragment =
            buildFragment(
                    "Team",
                    possibleTypesOf("Team", "Team", "typeCondition", "possibleTypes"),
                    emptyList(),
                    teamSelections,
            )

    /**
     * Fragment for CompetitionTableRowMarker objects, used as the selection for each entry of the
     * "markers" list in standingFields.
     */
    @JvmField
    val competitionTableRowMarkerFragment =
            buildFragment(
                    "CompetitionTableRowMarker",
                    possibleTypesOf(
                            "CompetitionTableRowMarker",
                            "CompetitionTableRowMarker",
                            "typeCondition",
                            "possibleTypes",
                    ),
                    emptyList(),
                    competitionTableRowMarkerSelections,
            )

    /**
     * Fragment for MatchRow objects, used as the sub-selection of the "match" field in
     * tableRowFields.
     */
    @JvmField
    val matchRowFragment =
            buildFragment(
                    "MatchRow",
                    possibleTypesOf("MatchRow", "MatchRow", "typeCondition", "possibleTypes"),
                    emptyList(),
                    matchRowSelections,
            )

    /**
     * Fields selected for each entry of a standing's "form" list. "wdl" has an empty selection
     * list because its type needs no children, while "match" is a non-null object whose children
     * come from matchRowFragment.
     */
    @JvmField
    val tableRowFields =
            listOf(
                    CompiledField(
                            "wdl",
                            createNonNullType(matchWdlType, "wdl", "name", "type"),
                            null,
                            emptyList(),
                            emptyList(),
                            emptyList(),
                    ),
                    CompiledField(
                            "match",
                            createNonNullObjectType(matchRow, "match", "name", "type"),
                            null,
                            emptyList(),
                            emptyList(),
                            matchRowFragment,
                    )
            )

    /**
     * Fields selected for one standing row: seven non-null integer counters (position, played,
     * win, draw, lose, goalsDifference, points), a non-null team object, a list of markers and a
     * non-null form list. Only team, markers and form carry nested selections; every integer field
     * passes an empty list there.
     */
    @JvmField
    val standingFields =
            listOf(
                    CompiledField(
                            "position",
                            createNonNullScalarType(IntScalar.type, "position", "name", "type"),
                            null,
                            emptyList(),
                            emptyList(),
                            emptyList(),
                    ),
                    CompiledField(
                            "team",
                            createNonNullObjectType(teamEntity, "team", "name", "type"),
                            null,
                            emptyList(),
                            emptyList(),
                            teamFragment,
                    ),
                    CompiledField(
                            "played",
                            createNonNullScalarType(IntScalar.type, "played", "name", "type"),
                            null,
                            emptyList(),
                            emptyList(),
                            emptyList(),
                    ),
                    CompiledField(
                            "win",
                            createNonNullScalarType(IntScalar.type, "win", "name", "type"),
                            null,
                            emptyList(),
                            emptyList(),
                            emptyList(),
                    ),
                    CompiledField(
                            "draw",
                            createNonNullScalarType(IntScalar.type, "draw", "name", "type"),
                            null,
                            emptyList(),
                            emptyList(),
                            emptyList(),
                    ),
                    CompiledField(
                            "lose",
                            createNonNullScalarType(IntScalar.type, "lose", "name", "type"),
                            null,
                            emptyList(),
                            emptyList(),
                            emptyList(),
                    ),
                    CompiledField(
                            "goalsDifference",
                            createNonNullScalarType(IntScalar.type, "goalsDifference", "name", "type"),
                            null,
                            emptyList(),
                            emptyList(),
                            emptyList(),
                    ),
                    CompiledField(
                            "points",
                            createNonNullScalarType(IntScalar.type, "points", "name", "type"),
                            null,
                            emptyList(),
                            emptyList(),
                            emptyList(),
                    ),
                    CompiledField(
                            "markers",
                            CompiledTypes.list(
                                    CompiledTypes.notNull(
                                            CompetitionTableRowMarkers.COMPETITION_TABLE_ROW_MARKER
                                    ),
                            ),
                            null,
                            emptyList(),
                            emptyList(),
                            competitionTableRowMarkerFragment,
                    ),
                    CompiledField(
                            "form",
                            createNonNullListType(formEntryType, "form", "name", "type"),
                            null,
                            emptyList(),
                            emptyList(),
                            tableRowFields,
                    )
            )

    /**
     * Top-level fields for one ranking group: "name" uses StringScalar.type with no non-null
     * wrapper, and "rankings" is a non-null list of competition table rows whose children are
     * selected with standingFields.
     */
    @JvmField
    val rankingFields =
            listOf(
                    CompiledField(
                            "name",
                            StringScalar.type,
                            null,
                            emptyList(),
                            emptyList(),
                            emptyList(),
                    ),
                    CompiledField(
                            "rankings",
                            createNonNullListType(
                                    CompetitionTableRows.competitionTableRow,
                                    "rankings",
                                    "name",
                                    "type",
                            ),
                            null,
                            emptyList(),
                            emptyList(),
                            standingFields,
                    )
            )
}
