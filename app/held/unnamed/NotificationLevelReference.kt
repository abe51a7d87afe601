/*
 * Adapts a NotificationLevelHandler into a function that forwards each level to
 * onNotificationLevelClick.
 */
package unnamed

class NotificationLevelReference(private val receiver: NotificationLevelHandler): (NotificationItemLevelType) -> Unit {
    override fun invoke(p1: NotificationItemLevelType) {
        this.receiver.onNotificationLevelClick(p1)
    }
}
