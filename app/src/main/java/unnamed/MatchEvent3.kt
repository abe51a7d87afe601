package unnamed

/**
 * An event of a player's match (its key events: goal, card, substitution), as the lineup rows and the match page's
 * key events carry it: its side, its time and its player. Used by MatchTeamLineup and the match page's
 * KeyEvents rows, with the kinds the served MatchEventsUnion tells apart by __typename (the values of the events' own
 * type, MatchEventType, which would tell a yellow card from a red one or an own goal from a goal, are found nowhere).
 */
sealed class MatchEvent3 {
    abstract val side: TeamSide
    abstract val time: PeriodFragment
    abstract val player: PlayerData?

    /** A goal: its scorer, the assist and the score after it. */
    data class Goal(
        override val side: TeamSide,
        override val time: PeriodFragment,
        override val player: PlayerData?,
        val secondaryPlayer: PlayerData?,
        val score: ScoreFragment,
    ) : MatchEvent3()

    data class Card(override val side: TeamSide, override val time: PeriodFragment, override val player: PlayerData?) : MatchEvent3()

    /** A substitution: the player coming on, then the one going off. */
    data class Substitution(
        override val side: TeamSide,
        override val time: PeriodFragment,
        override val player: PlayerData?,
        val secondaryPlayer: PlayerData?,
    ) : MatchEvent3()

    data class PenaltyMissed(override val side: TeamSide, override val time: PeriodFragment, override val player: PlayerData?) : MatchEvent3()

    companion object {
        /** The served event as a key event; the period and VAR events are none. */
        fun from(event: EventRecord): MatchEvent3? {
            event.goalEvent()?.let { return Goal(it.side, it.period, it.scorer, it.assist, it.score) }
            event.cardEvent()?.let { return Card(it.side, it.period, it.player) }
            event.substitutionEvent()?.let { return Substitution(it.side, it.period, it.`in`, it.out) }
            event.missedPenaltyGoalEvent()?.let { return PenaltyMissed(it.side, it.period, it.player) }
            return null
        }
    }
}
