package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The matches whose notifications are on, where the Matches notifications page reads them (MatchesRepository). */
class NotificationRepository(private val matchesRepository: MatchesRepository) {

    /** Of [matchUuids], the ids of the followed ones, again after each change. */
    fun observe(matchUuids: List<MatchUuid>): Flow<List<String>> {
        val ids = matchUuids.mapTo(HashSet()) { it.value }
        return matchesRepository.followedItems().map { followed -> followed.map { it.value }.filter { it in ids } }
    }

    /** A pick on a match follows it, its notifications on. */
    suspend fun onStateChanged(matchUuid: MatchUuid, targetTeamName: String, match: CompetitionMatchPrediction) {
        matchesRepository.follow(
            AddFollowedMatchPayload(TeamId(matchUuid.value), match.startDate, null, match.home.name, null, match.away.name)
        )
    }
}
