package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// Pieces MatchesFlow reads from its repository that exist nowhere else.

/** A FollowedMatchEntity row (the held AppDatabase's table, see MatchesRepository). */
data class FollowedMatchEntity(
    val uuid: String,
    val startDateIso: String,
    val teamAUuid: String,
    val teamAName: String,
    val teamBUuid: String,
    val teamBName: String,
    val isDeleted: Boolean,
)

/** The clock and the ISO date parser. */
class DateTimeProvider(val clock: TimeProvider, val parser: DateParser)

/** Counts a match's levels and makes its followed match from the row. */
object MatchNotificationMapper {
    /** MatchesFlow maps rows through its database mapper; here the same object. */
    val database get() = this

    /** Levels on, and all levels. */
    fun counts(levels: Map<CompetitionLevel, Boolean>) = levels.count { it.value } to levels.size

    /** The row with its start as day-month and hour in the device's zone. */
    fun followedMatch(match: FollowedMatchEntity): FollowedMatch {
        val start = Instant.parse(match.startDateIso).atZone(ZoneId.systemDefault())
        return FollowedMatch(
            FollowedMatchUuid(match.uuid),
            start.format(DateTimeFormatter.ofPattern("d MMM")),
            start.format(DateTimeFormatter.ofPattern("HH:mm")),
            TeamUuid(match.teamAUuid), match.teamAName, null,
            TeamUuid(match.teamBUuid), match.teamBName, null,
        )
    }
}
