/*
 * Declares the selection sets of a match query as lists built once when the object initialises:
 * scalar fields, nested object fields and type-conditioned fragments. Leaf lists such as
 * NameFields and TeamsFields feed nested fields, while the fragment lists wrap shared selections
 * taken from other holders. MatchFields is the root list; it asks for competition, identity,
 * dates, status, period, red cards, both teams, and the score field six times, each under its own
 * alias with a different type argument so the six results sit under separate response keys instead
 * of colliding on "score".
 */
package unnamed

object MatchFragments {

    /**
     * Used as the subselection of the competition field, which therefore returns only its non-null
     * name.
     */
    val NameFields = listOf(
        CompiledField.Builder(
            name = "name",
            type = CommonTypes.StringDescriptor.notNull(),
        ).selections(EmptyList2)
            .build(),
    )

    /**
     * Wraps the shared event-argument selections in a MatchPhase fragment; used by the period
     * field, whose type is not wrapped in notNull().
     */
    val MatchPhaseFields = listOf(
        FragmentBuilder("MatchPhase", listOf("MatchPhase"))
            .selections(EventArgsSchema.EVENT_ARGS)
            .build(),
    )

    /**
     * Two non-null integers, one per side, selected under the non-null redCards field.
     */
    val TeamsFields = listOf(
        CompiledField.Builder(
            name = "teamA",
            type = IntTypeHolder.INT_TYPE.notNull(),
        ).selections(EmptyList2)
            .build(),
        CompiledField.Builder(
            name = "teamB",
            type = IntTypeHolder.INT_TYPE.notNull(),
        ).selections(EmptyList2)
            .build(),
    )

    /**
     * Selections for the teamA field; TeamFragmentCopy has the same content but is a separate list
     * instance used by teamB.
     */
    val TeamFragment = listOf(
        FragmentBuilder("Team", listOf("Team"))
            .selections(TeamSelectionHolder.selections)
            .build(),
    )

    /**
     * Editing TeamSelectionHolder.selections changes what both team fields request.
     */
    val TeamFragmentCopy = listOf(
        FragmentBuilder("Team", listOf("Team"))
            .selections(TeamSelectionHolder.selections)
            .build(),
    )

    /**
     * Used by the score field aliased totalScore with argument type TOTAL; the five lists below
     * repeat this ScoreInTime fragment, each calling TeamSchemaHolder.getTeamSchemas() once more,
     * one list per alias.
     */
    val TotalScoreFields = listOf(
        FragmentBuilder("ScoreInTime", listOf("ScoreInTime"))
            .selections(TeamSchemaHolder.getTeamSchemas())
            .build(),
    )

    /**
     * Pairs with extraTimeScore, whose type argument is built with the arguments helper and the
     * value EXTRA_TIME rather than ArgumentFactory.create.
     */
    val ExtraTimeScoreFields = listOf(
        FragmentBuilder("ScoreInTime", listOf("ScoreInTime"))
            .selections(TeamSchemaHolder.getTeamSchemas())
            .build(),
    )

    /**
     * Pairs with penaltyScore, argument type PENALTY.
     */
    val PenaltyScoreFields = listOf(
        FragmentBuilder("ScoreInTime", listOf("ScoreInTime"))
            .selections(TeamSchemaHolder.getTeamSchemas())
            .build(),
    )

    /**
     * Pairs with aggregateScore, argument type AGGREGATE.
     */
    val AggregateScoreFields = listOf(
        FragmentBuilder("ScoreInTime", listOf("ScoreInTime"))
            .selections(TeamSchemaHolder.getTeamSchemas())
            .build(),
    )

    /**
     * Pairs with halfTimeScore, argument type HALF_TIME.
     */
    val HalfTimeScoreFields = listOf(
        FragmentBuilder("ScoreInTime", listOf("ScoreInTime"))
            .selections(TeamSchemaHolder.getTeamSchemas())
            .build(),
    )

    /**
     * Pairs with fullTimeScore, argument type FULL_TIME; every argument in MatchFields is passed
     * with isColumn = false.
     */
    val FullTimeScoreFields = listOf(
        FragmentBuilder("ScoreInTime", listOf("ScoreInTime"))
            .selections(TeamSchemaHolder.getTeamSchemas())
            .build(),
    )

    // Root fields
    val MatchFields = listOf(
        CompiledField.Builder(
            name = "competition",
            type = CompetitionTypeHolder.competition.notNull(),
        ).selections(NameFields)
            .build(),
        CompiledField.Builder(
            name = "id",
            type = CommonTypes.StringDescriptor.notNull(),
        ).selections(EmptyList2)
            .build(),
        CompiledField.Builder(
            name = "startDate",
            type = DateTimeHolder.getDateTimeDescriptor().notNull(),
        ).selections(EmptyList2)
            .build(),
        CompiledField.Builder(
            name = "status",
            type = StatusTypeHolder.statusType.notNull(),
        ).selections(EmptyList2)
            .build(),
        CompiledField.Builder(
            name = "cachedAt",
            type = DateTimeHolder.getDateTimeDescriptor().notNull(),
        ).selections(EmptyList2)
            .build(),
        CompiledField.Builder(
            name = "period",
            type = MatchPhaseDefinition.matchPhaseType,
        ).selections(MatchPhaseFields)
            .build(),
        CompiledField.Builder(
            name = "redCards",
            type = RedCardsDefinitions.redCards.notNull(),
        ).selections(TeamsFields)
            .build(),
        CompiledField.Builder(
            name = "teamA",
            type = TeamConstants.TEAM_ENTITY,
        ).selections(TeamFragment)
            .build(),
        CompiledField.Builder(
            name = "teamB",
            type = TeamConstants.TEAM_ENTITY,
        ).selections(TeamFragmentCopy)
            .build(),
        CompiledField.Builder(
            name = "score",
            type = ScoreInTimeConfig.scoreInTime,
            alias = "totalScore",
        ).arguments(
            ArgumentFactory.create(
                name = "type",
                value = "TOTAL",
                isColumn = false,
                parentField = "arguments",
            ),
        )
            .selections(TotalScoreFields)
            .build(),
        CompiledField.Builder(
            name = "score",
            type = ScoreInTimeConfig.scoreInTime,
            alias = "extraTimeScore",
        ).arguments(
            arguments(
                name = "type",
                kotlinName = "name",
                value = "type",
                kotlinValue = "EXTRA_TIME",
                isColumn = false,
            ),
        )
            .selections(ExtraTimeScoreFields)
            .build(),
        CompiledField.Builder(
            name = "score",
            type = ScoreInTimeConfig.scoreInTime,
            alias = "penaltyScore",
        ).arguments(
            ArgumentFactory.create(
                name = "type",
                value = "PENALTY",
                isColumn = false,
                parentField = "arguments",
            ),
        )
            .selections(PenaltyScoreFields)
            .build(),
        CompiledField.Builder(
            name = "score",
            type = ScoreInTimeConfig.scoreInTime,
            alias = "aggregateScore",
        ).arguments(
            ArgumentFactory.create(
                name = "type",
                value = "AGGREGATE",
                isColumn = false,
                parentField = "arguments",
            ),
        )
            .selections(AggregateScoreFields)
            .build(),
        CompiledField.Builder(
            name = "score",
            type = ScoreInTimeConfig.scoreInTime,
            alias = "halfTimeScore",
        ).arguments(
            ArgumentFactory.create(
                name = "type",
                value = "HALF_TIME",
                isColumn = false,
                parentField = "arguments",
            ),
        )
            .selections(HalfTimeScoreFields)
            .build(),
        CompiledField.Builder(
            name = "score",
            type = ScoreInTimeConfig.scoreInTime,
            alias = "fullTimeScore",
        ).arguments(
            ArgumentFactory.create(
                name = "type",
                value = "FULL_TIME",
                isColumn = false,
                parentField = "arguments",
            ),
        )
            .selections(FullTimeScoreFields)
            .build(),
    )
}
