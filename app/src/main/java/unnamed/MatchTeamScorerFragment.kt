/*
 * Apollo fragment data for one team scorer: the player's data and the goal events, each event with
 * its kind and period. Each nested class wraps a single field.
 */
package unnamed

import com.apollographql.apollo3.api.Fragment

data class MatchTeamScorerFragment(
    val player: Player,
    val events: List<Event>
) : Fragment.Data {
    data class Player(
        val sportsDataPlayerFragment: PlayerData
    )

    data class Event(
        val onMatchGoalEvent: OnMatchGoalEvent
    )

    data class Period(
        val periodFragment: PeriodFragment
    )

    data class OnMatchGoalEvent(
        val type: EventKind,
        val period: Period
    )
}
