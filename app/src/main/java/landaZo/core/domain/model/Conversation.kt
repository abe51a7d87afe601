/*
 * Holds a loaded conversation: ordered comment ids, comments keyed by id, users, paging fields and
 * sort option, plus a deep copy and derived filter tab.
 */
package landaZo.core.domain.model

import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.domain.appenum.FilterTabType

data class Conversation(
    val commentsIds: List<String>,
    val commentsMapper: Map<String, Comment>,
    val conversationId: String,
    val hasNext: Boolean,
    val maxDepth: Int,
    var messagesCount: Int,
    val offset: Int,
    val sortBy: OWConversationSortOption?,
    val users: Map<String, User>,
    val currentUser: User?,
    val extractData: ExtractData?,
    val communityQuestion: String?,
    val readOnly: Boolean,
    private val tabId: String?
) {
    fun deepCopy(): Conversation {
        // Only comments get new instances; copy() is shallow, so users, commentsIds and other
        // references stay shared with this object.
        val commentsMapperCopy =
            commentsMapper.map { (key, comment) -> key to comment.deepCopy() }.toMap()
        return this.copy(commentsMapper = commentsMapperCopy)
    }

    val filterTabType: FilterTabType
        get() {
            // Null tabId maps to the default tab.
            return if (tabId == null) {
                FilterTabType.default()
            } else {
                FilterTabType.fromValue(tabId)
            }
        }
}
