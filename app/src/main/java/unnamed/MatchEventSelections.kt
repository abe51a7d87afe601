/*
 * Builds Apollo Kotlin compiled selections that describe which fields are read for a match event,
 * whose concrete type is told apart by __typename. FragmentBuilder.build makes the small
 * MatchPhase and Player lists, and the hand-written teamsSelections covers the score. These lists
 * hang under the object-typed fields of six per-event field lists, which in turn hang under the
 * fragments of allEventSelections, the root. Every list is built once, when the object is
 * initialized, and is only referenced afterwards. Object properties initialize in declaration
 * order, so each list is declared above the lists that nest it, and any new list must keep that
 * order.
 */
package unnamed

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection

object MatchEventSelections {
    /**
     * Each possibleTypes list names only MatchPhase, so these fragment selections apply only to
     * that type. Each MatchPhase/Player list below is a separate instance, although the selections
     * are the same.
     */
    @JvmField
    val matchPhaseSelections: List<CompiledSelection> = FragmentBuilder.build(
        type = "MatchPhase",
        possibleTypes =
            CollectionUtils.singletonListChecked(
                "MatchPhase",
                "MatchPhase",
                "typeCondition",
                "possibleTypes",
            ),
        conditions = emptyList(),
        selections = EventArgsSchema.EVENT_ARGS,
    )

    /**
     * Sub-selection of the goal event's scorer field. It is built with exactly the same Player
     * arguments as playerRefSelections below, but scorer and assist each point at their own list.
     * Editing this one changes only what scorer reads and leaves assist as it is.
     */
    @JvmField
    val playerSelections: List<CompiledSelection> = FragmentBuilder.build(
        type = "Player",
        possibleTypes =
            CollectionUtils.singletonListChecked(
                "Player",
                "Player",
                "typeCondition",
                "possibleTypes",
            ),
        conditions = emptyList(),
        selections = PlayerSchema.PLAYER_FIELDS,
    )

    /**
     * Sub-selection of the goal event's assist field. Like scorer, assist passes
     * PlayerConstants.PLAYER with no notNull call here, while type, side, period and score are
     * each wrapped in notNull. Changing one player field's type wrapper therefore does not affect
     * the other.
     */
    @JvmField
    val playerRefSelections: List<CompiledSelection> = FragmentBuilder.build(
        type = "Player",
        possibleTypes =
            CollectionUtils.singletonListChecked(
                "Player",
                "Player",
                "typeCondition",
                "possibleTypes",
            ),
        conditions = emptyList(),
        selections = PlayerSchema.PLAYER_FIELDS,
    )

    /**
     * Selects teamA and teamB of the score, both of the scoreType selection.
     */
    @JvmField
    val teamsSelections: List<CompiledSelection> = listOf(
        *arrayOf(
            CompiledField(
                "teamA",
                IntTypeHolder.INT_TYPE.notNull(),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "teamB",
                IntTypeHolder.INT_TYPE.notNull(),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        ),
    )

    /**
     * Selection set used by the MatchGoalEvent fragment in allEventSelections.
     */
    @JvmField
    val goalEventFields: List<CompiledSelection> = listOf(
        *arrayOf(
            CompiledField(
                "type",
                EventKind.type.notNull(),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "side",
                TeamSide.type.notNull(),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "period",
                MatchPhaseDefinition.matchPhaseType.notNull(),
                null,
                emptyList(),
                emptyList(),
                matchPhaseSelections,
            ),
            CompiledField("scorer", PlayerConstants.PLAYER, null, emptyList(), emptyList(), playerSelections),
            CompiledField("assist", PlayerConstants.PLAYER, null, emptyList(), emptyList(), playerRefSelections),
            CompiledField(
                "score",
                ScoreInTimeConfig.scoreInTime.notNull(),
                null,
                emptyList(),
                emptyList(),
                teamsSelections,
            ),
        ),
    )

    /**
     * Sub-selection of the substitution event's period field. It uses the same MatchPhase type,
     * possibleTypes and EventArgsSchema.EVENT_ARGS as matchPhaseSelections under the goal event.
     * Goal and substitution events read the same period fields only as long as both builds keep
     * matching arguments.
     */
    @JvmField
    val matchPhaseFragmentSelections: List<CompiledSelection> = FragmentBuilder.build(
        type = "MatchPhase",
        possibleTypes =
            CollectionUtils.singletonListChecked(
                "MatchPhase",
                "MatchPhase",
                "typeCondition",
                "possibleTypes",
            ),
        conditions = emptyList(),
        selections = EventArgsSchema.EVENT_ARGS,
    )

    /**
     * Sub-selection of the substitution event's "in" field. Its conditions list is empty, so no
     * query variable includes or skips it. Only the Player type named in possibleTypes decides
     * whether these selections apply.
     */
    @JvmField
    val playerInSelections: List<CompiledSelection> = FragmentBuilder.build(
        type = "Player",
        possibleTypes =
            CollectionUtils.singletonListChecked(
                "Player",
                "Player",
                "typeCondition",
                "possibleTypes",
            ),
        conditions = emptyList(),
        selections = PlayerSchema.PLAYER_FIELDS,
    )

    /**
     * Sub-selection of the substitution event's "out" field. It has to be declared before
     * substitutionEventFields, because that list takes this one as the last argument of its "out"
     * CompiledField while the object initializes.
     */
    @JvmField
    val playerOutSelections: List<CompiledSelection> = FragmentBuilder.build(
        type = "Player",
        possibleTypes =
            CollectionUtils.singletonListChecked(
                "Player",
                "Player",
                "typeCondition",
                "possibleTypes",
            ),
        conditions = emptyList(),
        selections = PlayerSchema.PLAYER_FIELDS,
    )

    /**
     * Selection set of the MatchSubstitutionEvent fragment. "in" and "out" each get their own
     * Player selection list.
     */
    @JvmField
    val substitutionEventFields: List<CompiledSelection> = listOf(
        *arrayOf(
            CompiledField(
                "type",
                EventKind.type.notNull(),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "side",
                TeamSide.type.notNull(),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "period",
                MatchPhaseDefinition.matchPhaseType.notNull(),
                null,
                emptyList(),
                emptyList(),
                matchPhaseFragmentSelections,
            ),
            CompiledField("in", PlayerConstants.PLAYER, null, emptyList(), emptyList(), playerInSelections),
            CompiledField(
                "out",
                PlayerConstants.PLAYER,
                null,
                emptyList(),
                emptyList(),
                playerOutSelections,
            ),
        ),
    )

    /**
     * Period events select only their type. They have no side, period or player.
     */
    @JvmField
    val periodEventFields: List<CompiledSelection> = listOf(
        CompiledField(
            "type",
            EventKind.type.notNull(),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
    )

    /**
     * Sub-selection of the card event's period field. Its arguments match every other MatchPhase
     * build in this object, so a change to EventArgsSchema.EVENT_ARGS reaches the period of all
     * five event kinds that select a period. Only MatchPeriodEvent has no period field.
     */
    @JvmField
    val matchPhaseRefSelections: List<CompiledSelection> = FragmentBuilder.build(
        type = "MatchPhase",
        possibleTypes =
            CollectionUtils.singletonListChecked(
                "MatchPhase",
                "MatchPhase",
                "typeCondition",
                "possibleTypes",
            ),
        conditions = emptyList(),
        selections = EventArgsSchema.EVENT_ARGS,
    )

    /**
     * Sub-selection of the card event's player field, the one object field of cardEventFields
     * besides period. Type and side select scalar or enum types with empty sub-selections, so
     * these Player selections and the period selections are the only nested reads for a card
     * event.
     */
    @JvmField
    val playerCardSelections: List<CompiledSelection> = FragmentBuilder.build(
        type = "Player",
        possibleTypes =
            CollectionUtils.singletonListChecked(
                "Player",
                "Player",
                "typeCondition",
                "possibleTypes",
            ),
        conditions = emptyList(),
        selections = PlayerSchema.PLAYER_FIELDS,
    )

    /**
     * Selection set of the MatchCardEvent fragment: type, side, period and the carded player.
     */
    @JvmField
    val cardEventFields: List<CompiledSelection> = listOf(
        *arrayOf(
            CompiledField(
                "type",
                EventKind.type.notNull(),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "side",
                TeamSide.type.notNull(),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "period",
                MatchPhaseDefinition.matchPhaseType.notNull(),
                null,
                emptyList(),
                emptyList(),
                matchPhaseRefSelections,
            ),
            CompiledField(
                "player",
                PlayerConstants.PLAYER,
                null,
                emptyList(),
                emptyList(),
                playerCardSelections,
            ),
        ),
    )

    /**
     * Sub-selection of the missed-penalty event's period field. missedPenaltyEventFields has the
     * same four fields in the same order as cardEventFields, but each nested field points at its
     * own list. This period list can be changed for missed penalties without changing card events.
     */
    @JvmField
    val matchPhaseAltSelections: List<CompiledSelection> = FragmentBuilder.build(
        type = "MatchPhase",
        possibleTypes =
            CollectionUtils.singletonListChecked(
                "MatchPhase",
                "MatchPhase",
                "typeCondition",
                "possibleTypes",
            ),
        conditions = emptyList(),
        selections = EventArgsSchema.EVENT_ARGS,
    )

    /**
     * Sub-selection of the missed-penalty event's player field. It uses the same Player type,
     * empty conditions and PlayerSchema.PLAYER_FIELDS as the card event's playerCardSelections, so
     * both events read identical player fields unless one build is edited.
     */
    @JvmField
    val playerAltSelections: List<CompiledSelection> = FragmentBuilder.build(
        type = "Player",
        possibleTypes =
            CollectionUtils.singletonListChecked(
                "Player",
                "Player",
                "typeCondition",
                "possibleTypes",
            ),
        conditions = emptyList(),
        selections = PlayerSchema.PLAYER_FIELDS,
    )

    /**
     * Selection set of the MatchMissedPenaltyGoalEvent fragment, with the same four fields as card
     * events.
     */
    @JvmField
    val missedPenaltyEventFields: List<CompiledSelection> = listOf(
        *arrayOf(
            CompiledField(
                "type",
                EventKind.type.notNull(),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "side",
                TeamSide.type.notNull(),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "period",
                MatchPhaseDefinition.matchPhaseType.notNull(),
                null,
                emptyList(),
                emptyList(),
                matchPhaseAltSelections,
            ),
            CompiledField(
                "player",
                PlayerConstants.PLAYER,
                null,
                emptyList(),
                emptyList(),
                playerAltSelections,
            ),
        ),
    )

    /**
     * Sub-selection of the VAR event's period field, the third entry of varEventFields. It is
     * declared ahead of that list and built from the same MatchPhase arguments as the other period
     * lists.
     */
    @JvmField
    val matchPhaseVarSelections: List<CompiledSelection> = FragmentBuilder.build(
        type = "MatchPhase",
        possibleTypes =
            CollectionUtils.singletonListChecked(
                "MatchPhase",
                "MatchPhase",
                "typeCondition",
                "possibleTypes",
            ),
        conditions = emptyList(),
        selections = EventArgsSchema.EVENT_ARGS,
    )

    /**
     * Sub-selection of the VAR event's player field. After player, varEventFields adds decision
     * and outcome, and both pass empty sub-selection lists, so they are leaf values. That leaves
     * this list and matchPhaseVarSelections as the only nested reads under a VAR event.
     */
    @JvmField
    val playerVarSelections: List<CompiledSelection> = FragmentBuilder.build(
        type = "Player",
        possibleTypes =
            CollectionUtils.singletonListChecked(
                "Player",
                "Player",
                "typeCondition",
                "possibleTypes",
            ),
        conditions = emptyList(),
        selections = PlayerSchema.PLAYER_FIELDS,
    )

    /**
     * Selection set of the MatchVarEvent fragment. Beyond the card fields it adds a non-null
     * decision enum and an outcome whose type has no notNull wrapper.
     */
    @JvmField
    val varEventFields: List<CompiledSelection> = listOf(
        *arrayOf(
            CompiledField(
                "type",
                EventKind.type.notNull(),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "side",
                TeamSide.type.notNull(),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "period",
                MatchPhaseDefinition.matchPhaseType.notNull(),
                null,
                emptyList(),
                emptyList(),
                matchPhaseVarSelections,
            ),
            CompiledField(
                "player",
                PlayerConstants.PLAYER,
                null,
                emptyList(),
                emptyList(),
                playerVarSelections,
            ),
            CompiledField(
                "decision",
                EventKindDecision.type.notNull(),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledField(
                "outcome",
                OutcomeType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
        ),
    )

    /**
     * __typename comes first. Each fragment below applies only when the returned typename equals
     * the single type in its possibleTypes list. A typename matching no fragment yields only
     * __typename.
     */
    @JvmField
    val allEventSelections: List<CompiledSelection> = listOf(
        *arrayOf<CompiledSelection>(
            CompiledField(
                "__typename",
                CommonTypes.stringDescriptor.notNull(),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
            ),
            CompiledFragment(
                "MatchGoalEvent",
                CollectionUtils.singletonListChecked(
                    "MatchGoalEvent",
                    "MatchGoalEvent",
                    "typeCondition",
                    "possibleTypes",
                ),
                emptyList(),
                goalEventFields,
            ),
            CompiledFragment(
                "MatchSubstitutionEvent",
                CollectionUtils.singletonListChecked(
                    "MatchSubstitutionEvent",
                    "MatchSubstitutionEvent",
                    "typeCondition",
                    "possibleTypes",
                ),
                emptyList(),
                substitutionEventFields,
            ),
            CompiledFragment(
                "MatchPeriodEvent",
                CollectionUtils.singletonListChecked(
                    "MatchPeriodEvent",
                    "MatchPeriodEvent",
                    "typeCondition",
                    "possibleTypes",
                ),
                emptyList(),
                periodEventFields,
            ),
            CompiledFragment(
                "MatchCardEvent",
                CollectionUtils.singletonListChecked(
                    "MatchCardEvent",
                    "MatchCardEvent",
                    "typeCondition",
                    "possibleTypes",
                ),
                emptyList(),
                cardEventFields,
            ),
            CompiledFragment(
                "MatchMissedPenaltyGoalEvent",
                CollectionUtils.singletonListChecked(
                    "MatchMissedPenaltyGoalEvent",
                    "MatchMissedPenaltyGoalEvent",
                    "typeCondition",
                    "possibleTypes",
                ),
                emptyList(),
                missedPenaltyEventFields,
            ),
            CompiledFragment(
                "MatchVarEvent",
                CollectionUtils.singletonListChecked(
                    "MatchVarEvent",
                    "MatchVarEvent",
                    "typeCondition",
                    "possibleTypes",
                ),
                emptyList(),
                varEventFields,
            ),
        ),
    )
}
