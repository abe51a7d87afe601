package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * My Feed's feed filters: all feeds first, then one per followed team (FollowManager), named by
 * the sports-data API's top teams. [refresh] asks the API for the names again.
 */
class PagingRepository internal constructor(
    private val exploreApi: ExploreApi,
    private val followManager: FollowManager,
) {
    private val teamNames = MutableStateFlow<Map<String, String>?>(null)
    private val fetchLock = Mutex()

    fun refresh() {
        teamNames.value = null
    }

    fun observeFeedFilters(): Flow<List<FeedRequest>> = combine(followManager.followed, teamNames) { followed, names ->
        val teams = followed.filterIsInstance<TeamUuid>()
        // Names are asked for only once a team is followed.
        // Both of MyFeedViewModel's collectors come here: one asks, the other waits for its answer.
        val known = if (teams.isEmpty()) emptyMap() else names ?: fetchLock.withLock {
            teamNames.value ?: exploreApi.followableNames().orEmpty().filterKeys { it is TeamUuid }
                .entries.associate { it.key.value to it.value.name }.also { teamNames.value = it }
        }
        listOf(FeedRequest.AllFeeds) + teams.mapNotNull { team ->
            known[team.value]?.let { FeedRequest.Team(FeedRequest.Team.Name(team.value), FeedRequest.Team.Group(it), "team") }
        }
    }
}
