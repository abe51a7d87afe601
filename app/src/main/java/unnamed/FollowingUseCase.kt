package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The followed teams, competitions and matches with their notification switches (read by
 * GetNotificationWonderPushConfig): the teams and competitions FollowManager follows with their switches in
 * MatchesRepository's TCP tables, and the followed matches of its matches flow; emits again on each change.
 */
class FollowingUseCase(private val followManager: FollowManager, private val repository: MatchesRepository) {

    class Following(val teams: List<Item>, val competitions: List<Item>, val matches: List<Item>)

    /** A followed item's id and switches; the news switch is its favourite flag. */
    class Item(private val uuid: String, private val levels: Map<CompetitionLevel, Boolean>) {
        fun id() = uuid
        fun isFavorite() = on(CompetitionLevel.News)
        fun matchReminder() = on(CompetitionLevel.MatchReminder)
        fun lineups() = on(CompetitionLevel.Lineups)
        fun penalties() = on(CompetitionLevel.Penalties)
        fun goals() = on(CompetitionLevel.Goals)
        fun halfTime() = on(CompetitionLevel.HalfTime)
        fun kickOff() = on(CompetitionLevel.KickOff)
        fun matchResult() = on(CompetitionLevel.MatchResult)
        fun redCards() = on(CompetitionLevel.RedCards)
        private fun on(level: CompetitionLevel) = levels[level] == true
    }

    fun execute(): Flow<Following> = combine(followManager.followed, repository.matchesFlow()) { followed, matches ->
        fun tcp(type: LevelType, uuids: List<String>) = uuids.map { Item(it, repository.tcpLevels(type, it)) }
        Following(
            teams = tcp(LevelType.Team, followed.filterIsInstance<TeamUuid>().map { it.value }),
            competitions = tcp(LevelType.Competition, followed.filterIsInstance<CompetitionUuid>().map { it.value }),
            matches = matches.map { Item(it.followedMatch.uuid.value, it.levels) },
        )
    }
}
