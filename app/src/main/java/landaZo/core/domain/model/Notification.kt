/*
 * Holds one notification as a single record whose optional fields are all nullable, visible only
 * within this module.
 */
package landaZo.core.domain.model

internal data class Notification(
    val id: String,
    val type: NotificationType,
    var read: Boolean,
    val updatedAt: Long,
    val conversationId: String?,
    val likerId: String?,
    val mentionerId: String?,
    val message: Message?,
    val replierId: String?,
    val reply: Message?,
    val totalCount: Int?,
    val users: List<User>?,
    val articleUrl: String?,
    val description: String?,
    val imageId: String?,
    val seen: Boolean?,
    val title: String?,
    val topicName: String?,
    val topicType: String?
)
