/*
 * Gives a paginated news item for the team only when the content list has at least one entry, and
 * null otherwise.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

object TeamHandleFactory {
	fun createTeamHandle(
		teamId: TeamUuid,
		contentList: List<*>
	): FeedItem3.PaginatedNews? {
		return if (contentList.isEmpty()) {
			null
		} else {
			FeedItem3.PaginatedNews(teamId)
		}
	}
}
