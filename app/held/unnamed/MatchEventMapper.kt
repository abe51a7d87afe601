/*
 * Converts match statistics into the schema used by a match stats page. mapEvents sends every
 * entry of each of the six stat groups through eventOrNull. eventOrNull translates the entry's
 * type with mapStatType and drops entries that have no counterpart. When the stats or a group is
 * absent, that group falls back to the default events. The whole schema is returned only if at
 * least one group ends up non-empty.
 */
package unnamed

object MatchEventMapper {
    fun mapEvents(stats: Stats?): MatchPageStatsSchema? {
        // Example: summary entries typed POSSESSION, UNKNOWN__ and GOAL give two events, because
        // mapNotNull drops the unknown one. A null stats or a null summary gives
        // StatDefaults.events, not an empty list.
        val summaryEvents = stats?.summary?.mapNotNull { eventOrNull(it.type, it.teamA, it.teamB) } ?: StatDefaults.events
        val attackEvents = stats?.attacking?.mapNotNull { eventOrNull(it.type, it.teamA, it.teamB) } ?: StatDefaults.events
        val passingEvents = stats?.passing?.mapNotNull { eventOrNull(it.type, it.teamA, it.teamB) } ?: StatDefaults.events
        val duelEvents = stats?.duels?.mapNotNull { eventOrNull(it.type, it.teamA, it.teamB) } ?: StatDefaults.events
        val defenceEvents = stats?.defence?.mapNotNull { eventOrNull(it.type, it.teamA, it.teamB) } ?: StatDefaults.events
        val disciplineEvents = stats?.discipline?.mapNotNull { eventOrNull(it.type, it.teamA, it.teamB) } ?: StatDefaults.events

        val schema = MatchPageStatsSchema(
            summaryEvents = summaryEvents,
            attackEvents = attackEvents,
            passingEvents = passingEvents,
            duelEvents = duelEvents,
            defenceEvents = defenceEvents,
            disciplineEvents = disciplineEvents,
        )
        // The result is null only when all six lists are empty, and that includes the case where
        // the defaults themselves are empty. A single non-empty group, such as one discipline
        // event, keeps the whole schema.
        return if (summaryEvents.isEmpty() && attackEvents.isEmpty() && passingEvents.isEmpty() &&
            duelEvents.isEmpty() && defenceEvents.isEmpty() && disciplineEvents.isEmpty()
        ) {
            null
        } else {
            schema
        }
    }

    /**
     * Returns null when the type has no StatType counterpart, which is how unmapped entries get
     * filtered. Both team values are converted to Float, so an Int 3 becomes 3.0f.
     */
    private fun eventOrNull(type: MatchType, teamA: Number, teamB: Number): MatchPageStatsSchema.SingleSchema? {
        val mappedType = mapStatType(type) ?: return null
        return MatchPageStatsSchema.SingleSchema(mappedType, teamA.toFloat(), teamB.toFloat())
    }

    /**
     * This when has no else branch, so adding a MatchType value breaks compilation until the value
     * is mapped here. Each known value maps to the StatType of the same name.
     */
    fun mapStatType(matchType: MatchType): StatType? {
        return when (matchType) {
            MatchType.SHOT_ON_TARGET -> StatType.SHOT_ON_TARGET
            MatchType.POSSESSION -> StatType.POSSESSION
            MatchType.CORNER_TOTAL -> StatType.CORNER_TOTAL
            MatchType.RED_CARD_TOTAL -> StatType.RED_CARD_TOTAL
            MatchType.YELLOW_CARD_TOTAL -> StatType.YELLOW_CARD_TOTAL
            MatchType.INTERCEPTION_TOTAL -> StatType.INTERCEPTION_TOTAL
            MatchType.DUEL_SUCCESSFUL -> StatType.DUEL_SUCCESSFUL
            MatchType.AERIAL_DUEL_SUCCESSFUL -> StatType.AERIAL_DUEL_SUCCESSFUL
            MatchType.SAVE_TOTAL -> StatType.SAVE_TOTAL
            MatchType.PASS_TACKLE_ACCURACY -> StatType.PASS_TACKLE_ACCURACY
            MatchType.PASS_ACCURACY -> StatType.PASS_ACCURACY
            MatchType.SHOT_WOODWORK -> StatType.SHOT_WOODWORK
            MatchType.BIG_CHANCE_MISSED -> StatType.BIG_CHANCE_MISSED
            MatchType.SHOT_TOTAL -> StatType.SHOT_TOTAL
            MatchType.PASS_TOTAL -> StatType.PASS_TOTAL
            MatchType.INTERCEPTED_CROSS -> StatType.INTERCEPTED_CROSS
            MatchType.GOAL -> StatType.GOAL
            MatchType.KEY_PASS -> StatType.KEY_PASS
            MatchType.TREATMENT -> StatType.TREATMENT
            MatchType.BLOCK_TOTAL -> StatType.BLOCK_TOTAL
            MatchType.DEFENSIVE_ERROR -> StatType.DEFENSIVE_ERROR
            MatchType.CLEARANCE_TOTAL -> StatType.CLEARANCE_TOTAL
            MatchType.CROSS_SUCCESSFUL -> StatType.CROSS_SUCCESSFUL
            MatchType.FOUL_COMMITED -> StatType.FOUL_COMMITED
            MatchType.GOAL_KICK -> StatType.GOAL_KICK
            MatchType.SHOT_ACCURACY -> StatType.SHOT_ACCURACY
            MatchType.SHOT_OFF_TARGET -> StatType.SHOT_OFF_TARGET
            MatchType.OFFSIDE_TOTAL -> StatType.OFFSIDE_TOTAL
            MatchType.GOAL_ATTEMPT -> StatType.GOAL_ATTEMPT
            MatchType.DANGEROUS_ATTACK -> StatType.DANGEROUS_ATTACK
            MatchType.PASS_SUCCESSFUL -> StatType.PASS_SUCCESSFUL
            MatchType.SHOT_BLOCKED -> StatType.SHOT_BLOCKED
            MatchType.COUNTER_ATTACK -> StatType.COUNTER_ATTACK
            MatchType.CROSS_TOTAL -> StatType.CROSS_TOTAL
            MatchType.AIR_CHALLENGES_WON -> StatType.AIR_CHALLENGES_WON
            MatchType.FOUL_TOTAL -> StatType.FOUL_TOTAL
            MatchType.ASSIST -> StatType.ASSIST
            MatchType.FOUL_WON -> StatType.FOUL_WON
            MatchType.AIR_CHALLENGES_LOST -> StatType.AIR_CHALLENGES_LOST
            MatchType.EXPECTED_GOAL -> StatType.EXPECTED_GOAL
            MatchType.THROW_IN -> StatType.THROW_IN
            MatchType.FREE_KICK -> StatType.FREE_KICK
            MatchType.TAKE_ON_SUCCESSFUL -> StatType.TAKE_ON_SUCCESSFUL
            MatchType.SUBSTITUTE -> StatType.SUBSTITUTE
            // UNKNOWN__ is the only value with no counterpart. Returning null here makes
            // eventOrNull drop the entry.
            MatchType.UNKNOWN__ -> null
        }
    }
}
