/*
 * Builds, when the object is initialized, the selection tree for a result holding a matches list
 * and a stats object. Each match item selects wdl and a match object whose fields come from
 * matchRowSelections, and stats takes its fields from matchFormSingleStatsSelections. Declaration
 * order matters: each property is read by one declared below it, so moving it below its user would
 * make that read see null.
 */
package unnamed

/**
 * Compiled GraphQL selections for the match form stats.
 */
object MatchFormStatsSelections {
    /**
     * Fragment on the MatchRow type whose fields are MatchRowSelections.root.
     */
    @JvmField
    val matchRowSelections: List<CompiledSelection> = fragmentSelections(
        "MatchRow",
        possibleTypeList("MatchRow", "MatchRow", "typeCondition", "possibleTypes"),
        emptyList(),
        MatchRowSelections.root,
    )

    /**
     * Per-item selections for matches: wdl has no nested selections, while match nests the
     * MatchRow fragment.
     */
    @JvmField
    val matchContainerSelections: List<CompiledSelection> = listOf(
        CompiledField(
            "wdl",
            fieldTypeOf(WdlResult.type, "wdl", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        CompiledField(
            "match",
            objectFieldTypeOf(MatchRow.type, "match", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            matchRowSelections,
        ),
    )

    @JvmField
    val matchFormSingleStatsSelections: List<CompiledSelection> = fragmentSelections(
        "MatchFormSingleStats",
        possibleTypeList("MatchFormSingleStats", "MatchFormSingleStats", "typeCondition", "possibleTypes"),
        emptyList(),
        MatchFormSingleStatsSelections.root,
    )

    @JvmField
    val MATCH_FORM_STATS_SELECTIONS: List<CompiledSelection> = listOf(
        CompiledField(
            "matches",
            listFieldTypeOf(MatchFormItem.type, "matches", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            matchContainerSelections,
        ),
        CompiledField(
            "stats",
            objectFieldTypeOf(MatchFormSingleStats.type, "stats", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            matchFormSingleStatsSelections,
        ),
    )
}
