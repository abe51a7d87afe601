package unnamed

/**
 * Selection trees for the match page query, built once when the object is first accessed;
 * matchSelections is the root that nests every other list.
 */
object MatchPageSelections {
    val periodSelections: List<sf3>
    val teamAFields: List<sf3>
    val teamBFields: List<sf3>
    val scoreInTimeTotal: List<sf3>
    val scoreInTimeHalfTime: List<sf3>
    val scoreInTimeFullTime: List<sf3>
    val scoreInTimeExtraTime: List<sf3>
    val scoreInTimePenalty: List<sf3>
    val scoreInTimeAggregate: List<sf3>
    val venueSelections: List<sf3>
    val roundSelections: List<sf3>
    val imageSelections: List<sf3>
    val areaSelections: List<sf3>
    val competitionSelections: List<sf3>
    val keyEventsSelections: List<sf3>
    val refereeSelections: List<sf3>
    val teamAScorerFields: List<sf3>
    val teamBScorerFields: List<sf3>
    val scorersSelections: List<sf3>

    val matchSelections: List<sf3>

    /**
     * Order matters: a list must be assigned before any list that embeds it, so imageSelections
     * and areaSelections precede competitionSelections, the scorer fields precede
     * scorersSelections, and matchSelections comes last.
     */
    init {
        // Each nf3 here names one type, lists that same name as the only entry of its type list,
        // and takes the type's selections from getSelections().
        periodSelections = listOf(nf3("MatchPhase", listOf("MatchPhase"), emptyList(), MatchPhaseSelections.getSelections()))

        // teamAFields and teamBFields have equal content but stay separate vals, one for each team
        // field in matchSelections.
        teamAFields = listOf(nf3("Team", listOf("Team"), emptyList(), TeamSelections.getSelections()))

        teamBFields = listOf(nf3("Team", listOf("Team"), emptyList(), TeamSelections.getSelections()))

        // One ScoreInTime list for each score variant requested in matchSelections; all six are
        // built identically.
        scoreInTimeTotal = listOf(nf3("ScoreInTime", listOf("ScoreInTime"), emptyList(), ScoreInTimeSelections.getSelections()))

        scoreInTimeHalfTime = listOf(nf3("ScoreInTime", listOf("ScoreInTime"), emptyList(), ScoreInTimeSelections.getSelections()))

        scoreInTimeFullTime = listOf(nf3("ScoreInTime", listOf("ScoreInTime"), emptyList(), ScoreInTimeSelections.getSelections()))

        scoreInTimeExtraTime = listOf(nf3("ScoreInTime", listOf("ScoreInTime"), emptyList(), ScoreInTimeSelections.getSelections()))

        scoreInTimePenalty = listOf(nf3("ScoreInTime", listOf("ScoreInTime"), emptyList(), ScoreInTimeSelections.getSelections()))

        scoreInTimeAggregate = listOf(nf3("ScoreInTime", listOf("ScoreInTime"), emptyList(), ScoreInTimeSelections.getSelections()))

        venueSelections = listOf(
                mf3("name",
                        of3.b(CommonTypes.getStringDescriptor()),
                        null, emptyList(), emptyList(), emptyList()))

        roundSelections = listOf(
                mf3("id",
                        CommonTypes.getStringDescriptor(),
                        null, emptyList(), emptyList(), emptyList()), mf3("name",
                        of3.b(CommonTypes.getStringDescriptor()),
                        null, emptyList(), emptyList(), emptyList()))

        imageSelections = listOf(mf3("url",
                of3.b(CommonTypes.getStringDescriptor()),
                null, emptyList(), emptyList(), emptyList()))

        // Here id is wrapped in of3.b while name is not, the reverse of roundSelections; keep each
        // wrapping as it stands when editing.
        areaSelections = listOf(
                mf3("id",
                        of3.b(CommonTypes.getStringDescriptor()),
                        null, emptyList(), emptyList(), emptyList()), mf3("name",
                        CommonTypes.getStringDescriptor(),
                        null, emptyList(), emptyList(), emptyList()))

        competitionSelections = listOf(
                mf3("id",
                        of3.b(CommonTypes.getStringDescriptor()),
                        null, emptyList(), emptyList(), emptyList()), mf3("name",
                        of3.b(CommonTypes.getStringDescriptor()),
                        null, emptyList(), emptyList(), emptyList()), mf3("image",
                        of3.b(ImageDefinition.getImageType()),
                        null, emptyList(), emptyList(), imageSelections), mf3("area",
                        CompetitionAreaDefinition.getAreaType(),
                        null, emptyList(), emptyList(), areaSelections))

        // __typename is selected beside the union selection; its value tells which of the six
        // listed event types each entry is.
        keyEventsSelections = listOf(
                mf3("__typename",
                        of3.b(CommonTypes.getStringDescriptor()),
                        null, emptyList(), emptyList(), emptyList()), nf3("MatchEventsUnion", listOf("MatchCardEvent", "MatchGoalEvent", "MatchMissedPenaltyGoalEvent", "MatchPeriodEvent", "MatchSubstitutionEvent", "MatchVarEvent"), emptyList(), MatchEventSelections.getAllEventSelections()))

        refereeSelections = listOf(
                mf3("name",
                        of3.b(CommonTypes.getStringDescriptor()),
                        null, emptyList(), emptyList(), emptyList()), mf3("type",
                        of3.b(RefereeTypes.getMatchRefereeTypeDescriptor()),
                        null, emptyList(), emptyList(), emptyList()))

        teamAScorerFields = listOf(nf3("MatchTeamScorer", listOf("MatchTeamScorer"), emptyList(), TeamScorerSelections.getSelections()))

        teamBScorerFields = listOf(nf3("MatchTeamScorer", listOf("MatchTeamScorer"), emptyList(), TeamScorerSelections.getSelections()))

        // teamA and teamB both use the MatchTeamScorer type and differ only in field name and
        // nested list.
        scorersSelections = listOf(
                mf3("teamA",
                        of3.b(TeamScorerTab.getMatchTeamScorer()),
                        null, emptyList(), emptyList(), teamAScorerFields), mf3("teamB",
                        of3.b(TeamScorerTab.getMatchTeamScorer()),
                        null, emptyList(), emptyList(), teamBScorerFields))

        // Root list. The six "score" entries share one field name and differ by the type argument
        // (TOTAL, HALF_TIME, FULL_TIME, EXTRA_TIME, PENALTY, AGGREGATE) and by the name in the
        // third slot, such as totalScore. Each needs its own name there because all six select
        // score. keyEvents and coverageTiers nest of3.b(of3.a(of3.b(...))).
        matchSelections = listOf(
                mf3("id",
                        of3.b(CommonTypes.getStringDescriptor()),
                        null, emptyList(), emptyList(), emptyList()), mf3("startDate",
                        of3.b(DateTimeHolder.getDateTimeDescriptor()),
                        null, emptyList(), emptyList(), emptyList()), mf3("endDate",
                        DateTimeHolder.getDateTimeDescriptor(),
                        null, emptyList(), emptyList(), emptyList()), mf3("period",
                        MatchPhaseDefinition.getMatchPhaseType(),
                        null, emptyList(), emptyList(), periodSelections), mf3("status",
                        of3.b(MatchStatusDefinition.getMatchStatusType()),
                        null, emptyList(), emptyList(), emptyList()), mf3("teamA",
                        TeamConstants.getTEAM_ENTITY(),
                        null, emptyList(), emptyList(), teamAFields), mf3("teamB",
                        TeamConstants.getTEAM_ENTITY(),
                        null, emptyList(), emptyList(), teamBFields), mf3("score",
                        ScoreInTimeConfig.getScoreInTime(),
                        "totalScore", emptyList(),
                        ArgumentLists.of("type", "TOTAL", false, "arguments"),
                        scoreInTimeTotal), mf3("score",
                        ScoreInTimeConfig.getScoreInTime(),
                        "halfTimeScore", emptyList(),
                        ArgumentLists.of("type", "HALF_TIME", false, "arguments"),
                        scoreInTimeHalfTime), mf3("score",
                        ScoreInTimeConfig.getScoreInTime(),
                        "fullTimeScore", emptyList(),
                        ArgumentLists.of("type", "FULL_TIME", false, "arguments"),
                        scoreInTimeFullTime), mf3("score",
                        ScoreInTimeConfig.getScoreInTime(),
                        "extraTimeScore", emptyList(),
                        ArgumentLists.of("type", "EXTRA_TIME", false, "arguments"),
                        scoreInTimeExtraTime), mf3("score",
                        ScoreInTimeConfig.getScoreInTime(),
                        "penaltyScore", emptyList(),
                        ArgumentLists.of("type", "PENALTY", false, "arguments"),
                        scoreInTimePenalty), mf3("score",
                        ScoreInTimeConfig.getScoreInTime(),
                        "aggregateScore", emptyList(),
                        ArgumentLists.of("type", "AGGREGATE", false, "arguments"),
                        scoreInTimeAggregate), mf3("venue",
                        VenueDefinitions.getVenueDefinition(),
                        null, emptyList(), emptyList(), venueSelections), mf3("round",
                        of3.b(SportsTypes.getRoundType()),
                        null, emptyList(), emptyList(), roundSelections), mf3("competition",
                        of3.b(CompetitionSchemas.getCompetitionType()),
                        null, emptyList(), emptyList(), competitionSelections), mf3("keyEvents",
                        of3.b(of3.a(of3.b(KeyEventsTypes.getKeyEventType()))),
                        null, emptyList(), emptyList(), keyEventsSelections), mf3("referee",
                        of3.b(RefereeSchemas.getRefereeType()),
                        null, emptyList(), emptyList(), refereeSelections), mf3("scorers",
                        ScorersSchemas.getScorersType(),
                        null, emptyList(), emptyList(), scorersSelections), mf3("coverageTiers",
                        of3.b(of3.a(of3.b(CommentaryType.getCoverageTierType()))),
                        null, emptyList(), emptyList(), emptyList()))
    }
}
