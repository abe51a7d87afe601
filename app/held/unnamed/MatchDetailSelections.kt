/*
 * Holds fixed GraphQL selection sets that say which fields of a match team's line-up data to
 * request: formation, kit colour, starting line-up, substitutes, manager, injuries and
 * suspensions. Small lists for nested objects are built first and passed through .selections(...)
 * into the fields that contain them, ending in teamSelections. Each list is a plain val of the
 * object, so all are built once when the object is first accessed, in declaration order.
 */
package unnamed

/**
 * Properties read earlier ones while initialising, so a list must be declared below every list it
 * uses; reading one that is declared later would give null here.
 */
object MatchDetailSelections {
    /**
     * The kit is reduced to its main colour, a non-null string.
     */
    val kitSelections: List<Selection> =
        listOf(
            CompiledField.Builder("colorMain", Types.nonNull(CommonTypes.stringDescriptor)).build(),
        )

    /**
     * Non-null integer coordinates, nested under a starting player's pitchPosition; substitutes do
     * not request them.
     */
    val pitchPositionSelections: List<Selection> =
        listOf(
            CompiledField.Builder("x", Types.nonNull(IntTypeHolder.INT_TYPE)).build(),
            CompiledField.Builder("y", Types.nonNull(IntTypeHolder.INT_TYPE)).build(),
        )

    /**
     * Fragment on the Player type, built from the shared PlayerBaseSelections.selections;
     * lineupPersonSelections, injuryPersonSelections and suspensionPersonSelections are built the
     * same way but as separate lists.
     */
    val personSelections: List<Selection> =
        FragmentBuilder.create(
            "Player",
            listOf("Player"),
            emptyList(),
            PlayerBaseSelections.selections,
        )

    /**
     * __typename is selected beside the fragment so each event in the list reports which of the
     * six listed types it is, and the fragment's allEventSelections apply to those types.
     */
    val eventsUnionSelections: List<Selection> =
        listOf(
            CompiledField.Builder("__typename", Types.nonNull(CommonTypes.stringDescriptor)).build(),
            FragmentDefinition(
                name = "MatchEventsUnion",
                possibleTypes =
                    listOf(
                        "MatchCardEvent",
                        "MatchGoalEvent",
                        "MatchMissedPenaltyGoalEvent",
                        "MatchPeriodEvent",
                        "MatchSubstitutionEvent",
                        "MatchVarEvent",
                    ),
                directives = emptyList(),
                selections = MatchEventSelections.allEventSelections,
            ),
        )

    /**
     * Describes a starting player. The person field and the events list are non-null, and so is
     * each list element, while shirtNumber and score may be absent. An event entry comes back with
     * a __typename such as MatchGoalEvent plus the event fields.
     */
    val lineupSelections: List<Selection> =
        listOf(
            CompiledField.Builder("pitchPosition", PitchPositionSchema.schema)
                .selections(pitchPositionSelections)
                .build(),
            CompiledField.Builder("person", Types.nonNull(PlayerConstants.PLAYER))
                .selections(personSelections)
                .build(),
            CompiledField.Builder("shirtNumber", IntTypeHolder.INT_TYPE).build(),
            CompiledField.Builder("score", FloatSerialDescriptors.FLOAT_DESCRIPTOR).build(),
            CompiledField.Builder(
                "events",
                Types.nonNull(
                    Types.list(
                        Types.nonNull(EventTypeHolder.type),
                    ),
                ),
            )
                .selections(eventsUnionSelections)
                .build(),
        )

    val lineupPersonSelections: List<Selection> =
        FragmentBuilder.create(
            "Player",
            listOf("Player"),
            emptyList(),
            PlayerBaseSelections.selections,
        )

    /**
     * Same content as eventsUnionSelections but a distinct list, so editing one leaves the other
     * unchanged.
     */
    val substituteEventsSelections: List<Selection> =
        listOf(
            CompiledField.Builder("__typename", Types.nonNull(CommonTypes.stringDescriptor)).build(),
            FragmentDefinition(
                name = "MatchEventsUnion",
                possibleTypes =
                    listOf(
                        "MatchCardEvent",
                        "MatchGoalEvent",
                        "MatchMissedPenaltyGoalEvent",
                        "MatchPeriodEvent",
                        "MatchSubstitutionEvent",
                        "MatchVarEvent",
                    ),
                directives = emptyList(),
                selections = MatchEventSelections.allEventSelections,
            ),
        )

    /**
     * Differs from lineupSelections in having no pitchPosition and in leaving the person type
     * without the non-null wrapper.
     */
    val substitutesSelections: List<Selection> =
        listOf(
            CompiledField.Builder("person", PlayerConstants.PLAYER)
                .selections(lineupPersonSelections)
                .build(),
            CompiledField.Builder("shirtNumber", IntTypeHolder.INT_TYPE).build(),
            CompiledField.Builder("score", FloatSerialDescriptors.FLOAT_DESCRIPTOR).build(),
            CompiledField.Builder(
                "events",
                Types.nonNull(
                    Types.list(
                        Types.nonNull(EventTypeHolder.type),
                    ),
                ),
            )
                .selections(substituteEventsSelections)
                .build(),
        )

    val imageSelections: List<Selection> =
        listOf(
            CompiledField.Builder("url", Types.nonNull(CommonTypes.stringDescriptor)).build(),
        )

    /**
     * The image field is requested with the enum argument size set to LARGE, and its non-null
     * result selects only url.
     */
    val managerSelections: List<Selection> =
        listOf(
            CompiledField.Builder("id", Types.nonNull(CommonTypes.stringDescriptor)).build(),
            CompiledField.Builder("name", CommonTypes.stringDescriptor).build(),
            CompiledField.Builder("image", Types.nonNull(ImageTypes.IMAGE))
                .selections(imageSelections)
                .arguments(
                    listOf(Argument("size", EnumValue("LARGE"))),
                )
                .build(),
        )

    val injuryPersonSelections: List<Selection> =
        FragmentBuilder.create(
            "Player",
            listOf("Player"),
            emptyList(),
            PlayerBaseSelections.selections,
        )

    /**
     * An injured player's entry; description and endDate, a date-time, may be null.
     */
    val injuriesSelections: List<Selection> =
        listOf(
            CompiledField.Builder("person", Types.nonNull(PlayerConstants.PLAYER))
                .selections(injuryPersonSelections)
                .build(),
            CompiledField.Builder("shirtNumber", IntTypeHolder.INT_TYPE).build(),
            CompiledField.Builder("description", CommonTypes.stringDescriptor).build(),
            CompiledField.Builder("endDate", DateTimeHolder.dateTimeDescriptor).build(),
        )

    val suspensionPersonSelections: List<Selection> =
        FragmentBuilder.create(
            "Player",
            listOf("Player"),
            emptyList(),
            PlayerBaseSelections.selections,
        )

    /**
     * Only person and type are non-null; matchesNumber may be null.
     */
    val suspensionsSelections: List<Selection> =
        listOf(
            CompiledField.Builder("person", Types.nonNull(PlayerConstants.PLAYER))
                .selections(suspensionPersonSelections)
                .build(),
            CompiledField.Builder("type", Types.nonNull(TypeConstants.type)).build(),
            CompiledField.Builder("shirtNumber", IntTypeHolder.INT_TYPE).build(),
            CompiledField.Builder("description", CommonTypes.stringDescriptor).build(),
            CompiledField.Builder("matchesNumber", IntTypeHolder.INT_TYPE).build(),
        )

    /**
     * Top-level list that ties the others together: each team field names its schema type and the
     * nested list that picks its sub-fields.
     */
    val teamSelections: List<Selection> =
        listOf(
            CompiledField.Builder("formation", CommonTypes.stringDescriptor).build(),
            CompiledField.Builder("kit", MatchLineupKitHolder.matchLineupKit)
                .selections(kitSelections)
                .build(),
            CompiledField.Builder("lineup", Types.nonNull(MatchLineupPlayerEntries.entry))
                .selections(lineupSelections)
                .build(),
            CompiledField.Builder("substitutes", Types.nonNull(MatchLineupSubstituteEntries.substituteEntry))
                .selections(substitutesSelections)
                .build(),
            CompiledField.Builder("manager", TeamManagerConfig.teamManager)
                .selections(managerSelections)
                .build(),
            CompiledField.Builder("injuries", Types.nonNull(MatchInjuryEntries.entry))
                .selections(injuriesSelections)
                .build(),
            CompiledField.Builder("suspensions", Types.nonNull(SuspensionEntries.entry))
                .selections(suspensionsSelections)
                .build(),
        )
}
