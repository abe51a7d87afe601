/*
 * Tracks an analytics event derived from the rank operation for the comment, then asks the use
 * case to rank the comment within the view model's post. Tracking runs before the suspending rank
 * call, so the event is recorded even if ranking fails.
 */
package unnamed

import landaZo.core.data.remote.model.RankOperation
import landaZo.core.data.remote.model.toAnalyticsEventType
import landaZo.core.domain.model.Comment

internal suspend fun ConversationViewModel2.rankComment(
    rankOperation: RankOperation,
    comment: Comment
) {
    val eventType = rankOperation.toAnalyticsEventType()
    trackEvent(eventType, comment)
    rankCommentUseCase.rankComment(postId, comment, rankOperation)
}
