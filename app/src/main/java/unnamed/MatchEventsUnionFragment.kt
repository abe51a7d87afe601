package unnamed

/**
 * One key event of a match as read from the schema's MatchEventsUnion (the query's matchEventsUnionFragment): the
 * branch its __typename selects is set, the others are null. Its callers are OtherMatchEventsUnionFragment and the
 * match page; the branches carry the query's fields.
 */
interface MatchEventsUnionFragment {
    fun cardEvent(): OnMatchCardEvent?

    fun substitutionEvent(): OnMatchSubstitutionEvent?

    fun missedPenaltyGoalEvent(): OnMatchMissedPenaltyGoalEvent?

    fun goalEvent(): OnMatchGoalEvent?

    data class OnMatchGoalEvent(
        val type: EventKind,
        val side: TeamSide,
        val period: PeriodFragment,
        val scorer: PlayerData?,
        val assist: PlayerData?,
        val score: ScoreFragment,
    )

    data class OnMatchSubstitutionEvent(
        val type: EventKind,
        val side: TeamSide,
        val period: PeriodFragment,
        val `in`: PlayerData?,
        val out: PlayerData?,
    )

    data class OnMatchPeriodEvent(val type: EventKind)

    data class OnMatchCardEvent(
        val type: EventKind,
        val side: TeamSide,
        val period: PeriodFragment,
        val player: PlayerData?,
    )

    data class OnMatchMissedPenaltyGoalEvent(
        val type: EventKind,
        val side: TeamSide,
        val period: PeriodFragment,
        val player: PlayerData?,
    )

    data class OnMatchVarEvent(
        val type: EventKind,
        val side: TeamSide,
        val period: PeriodFragment,
        val player: PlayerData?,
    )
}
