package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

/**
 * The match list's follows in MatchListViewModel2's form (the held ActionListener.kt is another
 * version of this name): a match followed or unfollowed among the followed items (FollowManager).
 */
class ActionListener(private val followManager: FollowManager) {
    suspend fun follow(match: MatchUuid) {
        if (match !in followManager.followed.value) followManager.toggle(match)
    }

    suspend fun unfollow(matches: List<FollowedMatchId>) {
        val values = matches.map { it.value }
        followManager.followed.value.filter { it is MatchUuid && it.value in values }.forEach(followManager::toggle)
    }
}
