package landaZo.core.domain.model

import landaZo.core.data.remote.model.responses.CursorResponse
import landaZo.core.data.remote.model.responses.NotificationResponse

/**
 * Holds all needed information about a number of unread notifications and the list of same notifications.
 *
 * @property notifications list of the loaded notifications
 * @property totalUnread number of unread notifications
 * @property totalUnseen number of unseen notifications
 * @property total total number of notifications of current user
 */
internal data class NotificationsList(
    val notifications: List<NotificationResponse>,
    val totalUnread: Int,
    val totalUnseen: Int,
    val total: Int,
    val cursor: CursorResponse
)
