package unnamed

import unnamed.CompiledField as mf3
import unnamed.CompiledFragment as nf3
import com.apollographql.apollo3.api.CompiledSelection

/**
 * Selection trees for the match page query, built once when the object is first accessed;
 * matchSelections is the root that nests every other list.
 */
object MatchPageSelections {
    val periodSelections: List<CompiledSelection>
    val teamAFields: List<CompiledSelection>
    val teamBFields: List<CompiledSelection>
    val scoreInTimeTotal: List<CompiledSelection>
    val scoreInTimeHalfTime: List<CompiledSelection>
    val scoreInTimeFullTime: List<CompiledSelection>
    val scoreInTimeExtraTime: List<CompiledSelection>
    val scoreInTimePenalty: List<CompiledSelection>
    val scoreInTimeAggregate: List<CompiledSelection>
    val venueSelections: List<CompiledSelection>
    val roundSelections: List<CompiledSelection>
    val imageSelections: List<CompiledSelection>
    val areaSelections: List<CompiledSelection>
    val competitionSelections: List<CompiledSelection>
    val keyEventsSelections: List<CompiledSelection>
    val refereeSelections: List<CompiledSelection>
    val teamAScorerFields: List<CompiledSelection>
    val teamBScorerFields: List<CompiledSelection>
    val scorersSelections: List<CompiledSelection>

    val matchSelections: List<CompiledSelection>

    /**
     * Order matters: a list must be assigned before any list that embeds it, so imageSelections
     * and areaSelections precede competitionSelections, the scorer fields precede
     * scorersSelections, and matchSelections comes last.
     */
    init {
        // Each nf3 here names one type, lists that same name as the only entry of its type list,
        // and takes the type's selections from getSelections().
        periodSelections = listOf(nf3("MatchPhase", listOf("MatchPhase"), emptyList(), EventArgsSchema.EVENT_ARGS))

        // teamAFields and teamBFields have equal content but stay separate vals, one for each team
        // field in matchSelections.
        teamAFields = listOf(nf3("Team", listOf("Team"), emptyList(), TeamFragmentSelections.selections))

        teamBFields = listOf(nf3("Team", listOf("Team"), emptyList(), TeamFragmentSelections.selections))

        // One ScoreInTime list for each score variant requested in matchSelections; all six are
        // built identically.
        scoreInTimeTotal = listOf(nf3("ScoreInTime", listOf("ScoreInTime"), emptyList(), MatchEventSelections.teamsSelections))

        scoreInTimeHalfTime = listOf(nf3("ScoreInTime", listOf("ScoreInTime"), emptyList(), MatchEventSelections.teamsSelections))

        scoreInTimeFullTime = listOf(nf3("ScoreInTime", listOf("ScoreInTime"), emptyList(), MatchEventSelections.teamsSelections))

        scoreInTimeExtraTime = listOf(nf3("ScoreInTime", listOf("ScoreInTime"), emptyList(), MatchEventSelections.teamsSelections))

        scoreInTimePenalty = listOf(nf3("ScoreInTime", listOf("ScoreInTime"), emptyList(), MatchEventSelections.teamsSelections))

        scoreInTimeAggregate = listOf(nf3("ScoreInTime", listOf("ScoreInTime"), emptyList(), MatchEventSelections.teamsSelections))

        venueSelections = listOf(
                mf3("name",
                        of3.b(CommonTypes.stringDescriptor),
                        null, emptyList(), emptyList(), emptyList()))

        roundSelections = listOf(
                mf3("id",
                        CommonTypes.stringDescriptor,
                        null, emptyList(), emptyList(), emptyList()), mf3("name",
                        of3.b(CommonTypes.stringDescriptor),
                        null, emptyList(), emptyList(), emptyList()))

        imageSelections = listOf(mf3("url",
                of3.b(CommonTypes.stringDescriptor),
                null, emptyList(), emptyList(), emptyList()))

        // Here id is wrapped in of3.b while name is not, the reverse of roundSelections; keep each
        // wrapping as it stands when editing.
        areaSelections = listOf(
                mf3("id",
                        of3.b(CommonTypes.stringDescriptor),
                        null, emptyList(), emptyList(), emptyList()), mf3("name",
                        CommonTypes.stringDescriptor,
                        null, emptyList(), emptyList(), emptyList()))

        competitionSelections = listOf(
                mf3("id",
                        of3.b(CommonTypes.stringDescriptor),
                        null, emptyList(), emptyList(), emptyList()), mf3("name",
                        of3.b(CommonTypes.stringDescriptor),
                        null, emptyList(), emptyList(), emptyList()), mf3("image",
                        of3.b(ImageDefinition.imageType),
                        null, emptyList(), emptyList(), imageSelections), mf3("area",
                        CompetitionAreaDefinition.areaType,
                        null, emptyList(), emptyList(), areaSelections))

        // __typename is selected beside the union selection; its value tells which of the six
        // listed event types each entry is.
        keyEventsSelections = listOf(
                mf3("__typename",
                        of3.b(CommonTypes.stringDescriptor),
                        null, emptyList(), emptyList(), emptyList()), nf3("MatchEventsUnion", listOf("MatchCardEvent", "MatchGoalEvent", "MatchMissedPenaltyGoalEvent", "MatchPeriodEvent", "MatchSubstitutionEvent", "MatchVarEvent"), emptyList(), MatchEventSelections.allEventSelections))

        refereeSelections = listOf(
                mf3("name",
                        of3.b(CommonTypes.stringDescriptor),
                        null, emptyList(), emptyList(), emptyList()), mf3("type",
                        of3.b(RefereeTypes.matchRefereeTypeDescriptor),
                        null, emptyList(), emptyList(), emptyList()))

        teamAScorerFields = listOf(nf3("MatchTeamScorer", listOf("MatchTeamScorer"), emptyList(), TeamScorerSelections.selections))

        teamBScorerFields = listOf(nf3("MatchTeamScorer", listOf("MatchTeamScorer"), emptyList(), TeamScorerSelections.selections))

        // teamA and teamB both use the MatchTeamScorer type and differ only in field name and
        // nested list.
        scorersSelections = listOf(
                mf3("teamA",
                        of3.b(MatchTeamScorerTab.matchTeamScorer),
                        null, emptyList(), emptyList(), teamAScorerFields), mf3("teamB",
                        of3.b(MatchTeamScorerTab.matchTeamScorer),
                        null, emptyList(), emptyList(), teamBScorerFields))

        // Root list. The six "score" entries share one field name and differ by the type argument
        // (TOTAL, HALF_TIME, FULL_TIME, EXTRA_TIME, PENALTY, AGGREGATE) and by the name in the
        // third slot, such as totalScore. Each needs its own name there because all six select
        // score. keyEvents and coverageTiers nest of3.b(of3.a(of3.b(...))).
        matchSelections = listOf(
                mf3("id",
                        of3.b(CommonTypes.stringDescriptor),
                        null, emptyList(), emptyList(), emptyList()), mf3("startDate",
                        of3.b(DateTimeHolder.dateTimeDescriptor),
                        null, emptyList(), emptyList(), emptyList()), mf3("endDate",
                        DateTimeHolder.dateTimeDescriptor,
                        null, emptyList(), emptyList(), emptyList()), mf3("period",
                        MatchPhaseDefinition.matchPhaseType,
                        null, emptyList(), emptyList(), periodSelections), mf3("status",
                        of3.b(MatchStatusDefinition.matchStatusType),
                        null, emptyList(), emptyList(), emptyList()), mf3("teamA",
                        TeamConstants.TEAM_ENTITY,
                        null, emptyList(), emptyList(), teamAFields), mf3("teamB",
                        TeamConstants.TEAM_ENTITY,
                        null, emptyList(), emptyList(), teamBFields), mf3("score",
                        ScoreInTimeConfig.scoreInTime,
                        "totalScore", emptyList(),
                        listOf(CompiledArgument("type", "TOTAL", false)),
                        scoreInTimeTotal), mf3("score",
                        ScoreInTimeConfig.scoreInTime,
                        "halfTimeScore", emptyList(),
                        listOf(CompiledArgument("type", "HALF_TIME", false)),
                        scoreInTimeHalfTime), mf3("score",
                        ScoreInTimeConfig.scoreInTime,
                        "fullTimeScore", emptyList(),
                        listOf(CompiledArgument("type", "FULL_TIME", false)),
                        scoreInTimeFullTime), mf3("score",
                        ScoreInTimeConfig.scoreInTime,
                        "extraTimeScore", emptyList(),
                        listOf(CompiledArgument("type", "EXTRA_TIME", false)),
                        scoreInTimeExtraTime), mf3("score",
                        ScoreInTimeConfig.scoreInTime,
                        "penaltyScore", emptyList(),
                        listOf(CompiledArgument("type", "PENALTY", false)),
                        scoreInTimePenalty), mf3("score",
                        ScoreInTimeConfig.scoreInTime,
                        "aggregateScore", emptyList(),
                        listOf(CompiledArgument("type", "AGGREGATE", false)),
                        scoreInTimeAggregate), mf3("venue",
                        VenueDefinitions.venueDefinition,
                        null, emptyList(), emptyList(), venueSelections), mf3("round",
                        of3.b(SportsTypes.roundType),
                        null, emptyList(), emptyList(), roundSelections), mf3("competition",
                        of3.b(CompetitionSchemas.competitionType),
                        null, emptyList(), emptyList(), competitionSelections), mf3("keyEvents",
                        of3.b(of3.a(of3.b(KeyEventsTypes.keyEventType))),
                        null, emptyList(), emptyList(), keyEventsSelections), mf3("referee",
                        of3.b(RefereeSchemas.refereeType),
                        null, emptyList(), emptyList(), refereeSelections), mf3("scorers",
                        MatchScorersHolder.info,
                        null, emptyList(), emptyList(), scorersSelections), mf3("coverageTiers",
                        of3.b(of3.a(of3.b(CommentaryType.coverageTierType))),
                        null, emptyList(), emptyList(), emptyList()))
    }
}
