/*
 * A cold Flow that turns each list of team subscriptions from upstream into a list of
 * TeamNotificationItem. Every collect subscribes to upstream again and wraps the downstream
 * collector. The wrapper maps each team's nine notification flags into a CompetitionLevel map. It
 * takes true and null counts from NotificationDatabaseRepository and looks up the team image
 * through the repository's store.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TeamNotificationFlow(
    val upstream: Flow<List<TeamSubscription>>,
    val repository: NotificationDatabaseRepository
) : Flow<List<TeamNotificationItem>> {
    override suspend fun collect(collector: FlowCollector<List<TeamNotificationItem>>) {
        // Nothing happens until collect runs, and each collector gets its own upstream
        // subscription.
        upstream.collect(TeamNotificationCollector(collector, repository))
    }

    class TeamNotificationCollector<T>(
        val collector: FlowCollector<List<TeamNotificationItem>>,
        val repository: NotificationDatabaseRepository
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The generic value is cast to a list of subscriptions. One item is built per team, in
            // upstream order.
            val teams = (value as List<TeamSubscription>).map { team ->
                val teamUuid = TeamUuid(team.teamId)

                // This map holds all nine levels. Its values are passed to countTrueValues and are
                // also stored unchanged in the item.
                val types = mapOf(
                    CompetitionLevel.News to team.news,
                    CompetitionLevel.MatchReminder to team.matchReminder,
                    CompetitionLevel.Lineups to team.lineups,
                    CompetitionLevel.Penalties to team.penalties,
                    CompetitionLevel.Goals to team.goals,
                    CompetitionLevel.HalfTime to team.halfTime,
                    CompetitionLevel.KickOff to team.kickOff,
                    CompetitionLevel.MatchResult to team.matchResult,
                    CompetitionLevel.RedCards to team.redCards
                )
                // The pair is destructured in order: the first part is the true count and the
                // second is the null count.
                val (trueCount, nullCount) = NotificationDatabaseRepository.countTrueValues(types)

                TeamNotificationItem(
                    teamUuid,
                    repository.store.imageFor(teamUuid),
                    team.teamName,
                    trueCount,
                    nullCount,
                    types
                )
            }
            // The whole mapped list goes downstream as one emission per upstream list.
            collector.emit(teams)
        }
    }
}
