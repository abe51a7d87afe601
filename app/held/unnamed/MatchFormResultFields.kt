/*
 * Describes a query selection that fetches match form results four ways for each of two teams.
 * Eight sub-selection sets are built first, all with the same type name, empty condition list and
 * form stats selections. Root then pairs each set with one aliased teamA or teamB field, whose
 * scope and type arguments pick the variant. Property order matters: the sets must be initialized
 * before root reads them, since object properties initialize top to bottom.
 */
package unnamed

object MatchFormResultFields {

    /**
     * The eight sets come from identical calls, but each field gets its own, so editing one
     * changes only that field's selections.
     */
    val teamAAllTotalSelections = FragmentBuilder.build(
        "MatchFormResultSingle",
        listOf(
            "MatchFormResultSingle",
        ),
        emptyList(),
        MatchQuerySelections2.matchFormStatsSelections,
    )

    val teamBAllTotalSelections = FragmentBuilder.build(
        "MatchFormResultSingle",
        listOf(
            "MatchFormResultSingle",
        ),
        emptyList(),
        MatchQuerySelections2.matchFormStatsSelections,
    )

    val teamACompetitionTotalSelections = FragmentBuilder.build(
        "MatchFormResultSingle",
        listOf(
            "MatchFormResultSingle",
        ),
        emptyList(),
        MatchQuerySelections2.matchFormStatsSelections,
    )

    val teamBCompetitionTotalSelections = FragmentBuilder.build(
        "MatchFormResultSingle",
        listOf(
            "MatchFormResultSingle",
        ),
        emptyList(),
        MatchQuerySelections2.matchFormStatsSelections,
    )

    val teamAAllHomeVsAwaySelections = FragmentBuilder.build(
        "MatchFormResultSingle",
        listOf(
            "MatchFormResultSingle",
        ),
        emptyList(),
        MatchQuerySelections2.matchFormStatsSelections,
    )

    val teamBAllHomeVsAwaySelections = FragmentBuilder.build(
        "MatchFormResultSingle",
        listOf(
            "MatchFormResultSingle",
        ),
        emptyList(),
        MatchQuerySelections2.matchFormStatsSelections,
    )

    val teamACompetitionHomeVsAwaySelections = FragmentBuilder.build(
        "MatchFormResultSingle",
        listOf(
            "MatchFormResultSingle",
        ),
        emptyList(),
        MatchQuerySelections2.matchFormStatsSelections,
    )

    /**
     * Feeds the last root entry, teamBCompetitionHomeVsAway.
     */
    val teamBCompetitionHomeVsAwaySelections = FragmentBuilder.build(
        "MatchFormResultSingle",
        listOf(
            "MatchFormResultSingle",
        ),
        emptyList(),
        MatchQuerySelections2.matchFormStatsSelections,
    )

    /**
     * Eight fields, one for each team under each scope (ALL or COMPETITION) and each type (TOTAL
     * or HOME_V_AWAY), 2 × 2 × 2 = 8. Every field is named teamA or teamB, so responseName gives
     * each a distinct alias; without it the four requests per team would collide on one response
     * key.
     */
    val root = listOf(
        CompiledField.Builder(
            name = "teamA",
            type = MatchFormTypes.matchFormResult,
            responseName = "teamAAllTotal",
            arguments = listOf(
                FlaggedValue("scope", "ALL", false),
                FlaggedValue("type", "TOTAL", false),
            ),
            condition = emptyList(),
        ).selections(teamAAllTotalSelections)
            .build(),
        CompiledField.Builder(
            name = "teamB",
            type = MatchFormTypes.matchFormResult,
            responseName = "teamBAllTotal",
            arguments = listOf(
                FlaggedValue("scope", "ALL", false),
                FlaggedValue("type", "TOTAL", false),
            ),
            condition = emptyList(),
        ).selections(teamBAllTotalSelections)
            .build(),
        CompiledField.Builder(
            name = "teamA",
            type = MatchFormTypes.matchFormResult,
            responseName = "teamACompetitionTotal",
            arguments = listOf(
                FlaggedValue("scope", "COMPETITION", false),
                FlaggedValue("type", "TOTAL", false),
            ),
            condition = emptyList(),
        ).selections(teamACompetitionTotalSelections)
            .build(),
        CompiledField.Builder(
            name = "teamB",
            type = MatchFormTypes.matchFormResult,
            responseName = "teamBCompetitionTotal",
            arguments = listOf(
                FlaggedValue("scope", "COMPETITION", false),
                FlaggedValue("type", "TOTAL", false),
            ),
            condition = emptyList(),
        ).selections(teamBCompetitionTotalSelections)
            .build(),
        CompiledField.Builder(
            name = "teamA",
            type = MatchFormTypes.matchFormResult,
            responseName = "teamAAllHomeVsAway",
            arguments = listOf(
                FlaggedValue("scope", "ALL", false),
                FlaggedValue("type", "HOME_V_AWAY", false),
            ),
            condition = emptyList(),
        ).selections(teamAAllHomeVsAwaySelections)
            .build(),
        CompiledField.Builder(
            name = "teamB",
            type = MatchFormTypes.matchFormResult,
            responseName = "teamBAllHomeVsAway",
            arguments = listOf(
                FlaggedValue("scope", "ALL", false),
                FlaggedValue("type", "HOME_V_AWAY", false),
            ),
            condition = emptyList(),
        ).selections(teamBAllHomeVsAwaySelections)
            .build(),
        CompiledField.Builder(
            name = "teamA",
            type = MatchFormTypes.matchFormResult,
            responseName = "teamACompetitionHomeVsAway",
            arguments = listOf(
                FlaggedValue("scope", "COMPETITION", false),
                FlaggedValue("type", "HOME_V_AWAY", false),
            ),
            condition = emptyList(),
        ).selections(teamACompetitionHomeVsAwaySelections)
            .build(),
        CompiledField.Builder(
            name = "teamB",
            type = MatchFormTypes.matchFormResult,
            responseName = "teamBCompetitionHomeVsAway",
            arguments = listOf(
                FlaggedValue("scope", "COMPETITION", false),
                FlaggedValue("type", "HOME_V_AWAY", false),
            ),
            condition = emptyList(),
        ).selections(teamBCompetitionHomeVsAwaySelections)
            .build(),
    )
}
