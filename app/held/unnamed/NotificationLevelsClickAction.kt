/*
 * A function reference bound to a FollowingNotificationsViewModel that calls its
 * onAllNotificationLevelsClick method.
 */
package unnamed

class NotificationLevelsClickAction(viewModel: FollowingNotificationsViewModel?) :
    BoundFunctionReference(0, viewModel, FollowingNotificationsViewModel::class.java, "onAllNotificationLevelsClick", "onAllNotificationLevelsClick()V", 0),
    Function0<Unit> {

    override fun invoke() {
        (receiver as FollowingNotificationsViewModel).onAllNotificationLevelsClick()
    }
}
