/*
 * Builds the nested selection tree for a match query once, on first use of the object: leaf field
 * lists, per-team and per-score fragment lists, and the root matchSelections that nests them. Each
 * child list is passed as the last argument of its parent CompiledField, so the init block has to
 * assign each list before any later list that uses it, and matchSelections comes last. Nullability
 * is set per field by wrapping its type descriptor in notNull(). All lists come from listOf and
 * stay fixed after init.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object MatchPageSelections {
    /**
     * Fragment list nested under the root's period field; unlike the other fragments here, its
     * inner selections come from EventArgsSchema.EVENT_ARGS.
     */
    val periodSelections: List<CompiledSelection>
    /**
     * teamAFields and teamBFields are separate lists with equal contents, a Team fragment over
     * TeamFragmentSelections.selections, so editing one leaves the other as it is.
     */
    val teamAFields: List<CompiledSelection>
    val teamBFields: List<CompiledSelection>
    /**
     * Six equal ScoreInTime fragment lists over MatchEventSelections.teamsSelections, each nested
     * under one aliased score field of matchSelections; an edit to one list changes only that
     * score kind.
     */
    val scoreInTimeTotal: List<CompiledSelection>
    val scoreInTimeHalfTime: List<CompiledSelection>
    val scoreInTimeFullTime: List<CompiledSelection>
    val scoreInTimeExtraTime: List<CompiledSelection>
    val scoreInTimePenalty: List<CompiledSelection>
    val scoreInTimeAggregate: List<CompiledSelection>
    /**
     * Leaf lists: venue, round, image and area hold only scalar fields with empty nested
     * selections.
     */
    val venueSelections: List<CompiledSelection>
    val roundSelections: List<CompiledSelection>
    val imageSelections: List<CompiledSelection>
    val areaSelections: List<CompiledSelection>
    /**
     * competitionSelections nests imageSelections and areaSelections, so those two are assigned
     * before it.
     */
    val competitionSelections: List<CompiledSelection>
    /**
     * Requests __typename beside one fragment that names six event types, so each returned key
     * event carries its concrete type name alongside the fields of whichever listed type it is.
     */
    val keyEventsSelections: List<CompiledSelection>
    /**
     * The referee's name and type are both non-null; type uses
     * RefereeTypes.matchRefereeTypeDescriptor rather than a string descriptor.
     */
    val refereeSelections: List<CompiledSelection>
    /**
     * Two equal MatchTeamScorer fragment lists over TeamScorerSelections.selections, nested by
     * scorersSelections under its own teamA and teamB.
     */
    val teamAScorerFields: List<CompiledSelection>
    val teamBScorerFields: List<CompiledSelection>
    val scorersSelections: List<CompiledSelection>

    /**
     * Root list; it references every other list here, directly or through a parent field.
     */
    val matchSelections: List<CompiledSelection>

    init {
        // Each CompiledFragment here names one type, lists that same name as the only entry of its type list,
        // and takes the type's selections from getSelections().
        periodSelections = listOf(CompiledFragment("MatchPhase", listOf("MatchPhase"), emptyList(), EventArgsSchema.EVENT_ARGS))

        teamAFields = listOf(CompiledFragment("Team", listOf("Team"), emptyList(), TeamFragmentSelections.selections))

        teamBFields = listOf(CompiledFragment("Team", listOf("Team"), emptyList(), TeamFragmentSelections.selections))

        // The type argument that picks the score kind sits on the root score field, not here, so
        // all six of these lists can share the same shape.
        scoreInTimeTotal = listOf(CompiledFragment("ScoreInTime", listOf("ScoreInTime"), emptyList(), MatchEventSelections.teamsSelections))

        scoreInTimeHalfTime = listOf(CompiledFragment("ScoreInTime", listOf("ScoreInTime"), emptyList(), MatchEventSelections.teamsSelections))

        scoreInTimeFullTime = listOf(CompiledFragment("ScoreInTime", listOf("ScoreInTime"), emptyList(), MatchEventSelections.teamsSelections))

        scoreInTimeExtraTime = listOf(CompiledFragment("ScoreInTime", listOf("ScoreInTime"), emptyList(), MatchEventSelections.teamsSelections))

        scoreInTimePenalty = listOf(CompiledFragment("ScoreInTime", listOf("ScoreInTime"), emptyList(), MatchEventSelections.teamsSelections))

        scoreInTimeAggregate = listOf(CompiledFragment("ScoreInTime", listOf("ScoreInTime"), emptyList(), MatchEventSelections.teamsSelections))

        // venue is nullable at the root but its name is not, so a returned venue always has a name
        // while the venue itself may be missing.
        venueSelections = listOf(
                CompiledField("name",
                        CommonTypes.stringDescriptor.notNull(),
                        null, emptyList(), emptyList(), emptyList()))

        // round: id may be null but name may not; the root wraps round itself in notNull().
        roundSelections = listOf(
                CompiledField("id",
                        CommonTypes.stringDescriptor,
                        null, emptyList(), emptyList(), emptyList()), CompiledField("name",
                        CommonTypes.stringDescriptor.notNull(),
                        null, emptyList(), emptyList(), emptyList()))

        // image holds only a non-null url and, through competition, is itself non-null.
        imageSelections = listOf(CompiledField("url",
                CommonTypes.stringDescriptor.notNull(),
                null, emptyList(), emptyList(), emptyList()))

        // Here id is wrapped in notNull() while name is not, the reverse of roundSelections; keep each
        // wrapping as it stands when editing.
        areaSelections = listOf(
                CompiledField("id",
                        CommonTypes.stringDescriptor.notNull(),
                        null, emptyList(), emptyList(), emptyList()), CompiledField("name",
                        CommonTypes.stringDescriptor,
                        null, emptyList(), emptyList(), emptyList()))

        // competition: id, name and image are non-null; area is nullable, and when present its id
        // is non-null while its name may be null.
        competitionSelections = listOf(
                CompiledField("id",
                        CommonTypes.stringDescriptor.notNull(),
                        null, emptyList(), emptyList(), emptyList()), CompiledField("name",
                        CommonTypes.stringDescriptor.notNull(),
                        null, emptyList(), emptyList(), emptyList()), CompiledField("image",
                        ImageDefinition.imageType.notNull(),
                        null, emptyList(), emptyList(), imageSelections), CompiledField("area",
                        CompetitionAreaDefinition.areaType,
                        null, emptyList(), emptyList(), areaSelections))

        // All six listed types share the single selection list
        // MatchEventSelections.allEventSelections; a type name added here gets those same
        // selections.
        keyEventsSelections = listOf(
                CompiledField("__typename",
                        CommonTypes.stringDescriptor.notNull(),
                        null, emptyList(), emptyList(), emptyList()), CompiledFragment("MatchEventsUnion", listOf("MatchCardEvent", "MatchGoalEvent", "MatchMissedPenaltyGoalEvent", "MatchPeriodEvent", "MatchSubstitutionEvent", "MatchVarEvent"), emptyList(), MatchEventSelections.allEventSelections))

        refereeSelections = listOf(
                CompiledField("name",
                        CommonTypes.stringDescriptor.notNull(),
                        null, emptyList(), emptyList(), emptyList()), CompiledField("type",
                        RefereeTypes.matchRefereeTypeDescriptor.notNull(),
                        null, emptyList(), emptyList(), emptyList()))

        teamAScorerFields = listOf(CompiledFragment("MatchTeamScorer", listOf("MatchTeamScorer"), emptyList(), TeamScorerSelections.selections))

        teamBScorerFields = listOf(CompiledFragment("MatchTeamScorer", listOf("MatchTeamScorer"), emptyList(), TeamScorerSelections.selections))

        // teamA and teamB here sit under scorers, so they don't clash with the root's teamA and
        // teamB fields, which use TeamConstants.TEAM_ENTITY and Team fragments instead.
        scorersSelections = listOf(
                CompiledField("teamA",
                        MatchTeamScorerTab.matchTeamScorer.notNull(),
                        null, emptyList(), emptyList(), teamAScorerFields), CompiledField("teamB",
                        MatchTeamScorerTab.matchTeamScorer.notNull(),
                        null, emptyList(), emptyList(), teamBScorerFields))

        // Root list. The six "score" entries share one field name and differ by the type argument
        // (TOTAL, HALF_TIME, FULL_TIME, EXTRA_TIME, PENALTY, AGGREGATE) and by the name in the
        // third slot, such as totalScore. Each needs its own name there because all six select
        // score. keyEvents and coverageTiers nest ....notNull().list().notNull().
        matchSelections = listOf(
                CompiledField("id",
                        CommonTypes.stringDescriptor.notNull(),
                        null, emptyList(), emptyList(), emptyList()), CompiledField("startDate",
                        DateTimeHolder.dateTimeDescriptor.notNull(),
                        null, emptyList(), emptyList(), emptyList()), CompiledField("endDate",
                        DateTimeHolder.dateTimeDescriptor,
                        null, emptyList(), emptyList(), emptyList()), CompiledField("period",
                        MatchPhaseDefinition.matchPhaseType,
                        null, emptyList(), emptyList(), periodSelections), CompiledField("status",
                        MatchStatusDefinition.matchStatusType.notNull(),
                        null, emptyList(), emptyList(), emptyList()), CompiledField("teamA",
                        TeamConstants.TEAM_ENTITY,
                        null, emptyList(), emptyList(), teamAFields), CompiledField("teamB",
                        TeamConstants.TEAM_ENTITY,
                        null, emptyList(), emptyList(), teamBFields), CompiledField("score",
                        ScoreInTimeConfig.scoreInTime,
                        "totalScore", emptyList(),
                        listOf(CompiledArgument("type", "TOTAL", false)),
                        scoreInTimeTotal), CompiledField("score",
                        ScoreInTimeConfig.scoreInTime,
                        "halfTimeScore", emptyList(),
                        listOf(CompiledArgument("type", "HALF_TIME", false)),
                        scoreInTimeHalfTime), CompiledField("score",
                        ScoreInTimeConfig.scoreInTime,
                        "fullTimeScore", emptyList(),
                        listOf(CompiledArgument("type", "FULL_TIME", false)),
                        scoreInTimeFullTime), CompiledField("score",
                        ScoreInTimeConfig.scoreInTime,
                        "extraTimeScore", emptyList(),
                        listOf(CompiledArgument("type", "EXTRA_TIME", false)),
                        scoreInTimeExtraTime), CompiledField("score",
                        ScoreInTimeConfig.scoreInTime,
                        "penaltyScore", emptyList(),
                        listOf(CompiledArgument("type", "PENALTY", false)),
                        scoreInTimePenalty), CompiledField("score",
                        ScoreInTimeConfig.scoreInTime,
                        "aggregateScore", emptyList(),
                        listOf(CompiledArgument("type", "AGGREGATE", false)),
                        scoreInTimeAggregate), CompiledField("venue",
                        VenueDefinitions.venueDefinition,
                        null, emptyList(), emptyList(), venueSelections), CompiledField("round",
                        SportsTypes.roundType.notNull(),
                        null, emptyList(), emptyList(), roundSelections), CompiledField("competition",
                        CompetitionSchemas.competitionType.notNull(),
                        null, emptyList(), emptyList(), competitionSelections), CompiledField("keyEvents",
                        KeyEventsTypes.keyEventType.notNull().list().notNull(),
                        null, emptyList(), emptyList(), keyEventsSelections), CompiledField("referee",
                        RefereeSchemas.refereeType.notNull(),
                        null, emptyList(), emptyList(), refereeSelections), CompiledField("scorers",
                        MatchScorersHolder.info,
                        null, emptyList(), emptyList(), scorersSelections), CompiledField("coverageTiers",
                        CommentaryType.coverageTierType.notNull().list().notNull(),
                        null, emptyList(), emptyList(), emptyList()))
    }
}
