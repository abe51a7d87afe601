/*
 * Match-event union fragment that answers the MatchEventsUnionFragment accessors from its nullable
 * per-type event fields, typed by __typename.
 */
package unnamed

data class OtherMatchEventsUnionFragment(
    val __typename: String,
    val onMatchGoalEvent: MatchEventsUnionFragment.OnMatchGoalEvent?,
    val onMatchSubstitutionEvent: MatchEventsUnionFragment.OnMatchSubstitutionEvent?,
    val onMatchPeriodEvent: MatchEventsUnionFragment.OnMatchPeriodEvent?,
    val onMatchCardEvent: MatchEventsUnionFragment.OnMatchCardEvent?,
    val onMatchMissedPenaltyGoalEvent: MatchEventsUnionFragment.OnMatchMissedPenaltyGoalEvent?,
    val onMatchVarEvent: MatchEventsUnionFragment.OnMatchVarEvent?
) : MatchEventsUnionFragment {
    /**
     * Only the card, substitution, missed penalty and goal accessors are overridden here; the
     * period and VAR events are stored but are not returned through these overrides.
     */
    override fun cardEvent() = onMatchCardEvent

    override fun substitutionEvent() = onMatchSubstitutionEvent

    override fun missedPenaltyGoalEvent() = onMatchMissedPenaltyGoalEvent

    override fun goalEvent() = onMatchGoalEvent
}
