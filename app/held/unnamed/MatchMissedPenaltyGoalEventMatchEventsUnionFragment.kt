/*
 * Holds one match event union result whose missed-penalty branch is never null, while every other
 * event branch may be null, tagged by __typename.
 */
package unnamed

data class MatchMissedPenaltyGoalEventMatchEventsUnionFragment(
    val __typename: String,

    override val onMatchGoalEvent: EventRecord.OnMatchGoalEvent?,
    override val onMatchSubstitutionEvent: EventRecord.OnMatchSubstitutionEvent?,
    val onMatchPeriodEvent: EventRecord.OnMatchPeriodEvent?,
    override val onMatchCardEvent: EventRecord.OnMatchCardEvent?,
    override val onMatchMissedPenaltyGoalEvent: EventRecord.OnMatchMissedPenaltyGoalEvent,
    val onMatchVarEvent: EventRecord.OnMatchVarEvent?
) : EventRecord
