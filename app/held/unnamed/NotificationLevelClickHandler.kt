/*
 * Turns the view model's level-click handler into a plain function value, so UI code can take a
 * lambda while the click still reaches the same view model instance.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
/**
 * Bound reference with arity 1, receiver viewModel, forwarding each level click to
 * onNotificationLevelClick.
 */
class NotificationLevelClickHandler(viewModel: FollowingNotificationsViewModel) :
    FunctionReferenceImpl(
        1,
        viewModel,
        FollowingNotificationsViewModel::class.java,
        "onNotificationLevelClick",
        "onNotificationLevelClick(Lcom/nornera/mobile/kmm/feature/following/api/domain/notification/model/NotificationItemLevelType;)V",
        0,
    ),
        (NotificationItemLevelType) -> Unit {
    /**
     * The cast holds because the constructor passes the view model as the bound receiver; the
     * level goes on unchanged.
     */
    override fun invoke(p0: NotificationItemLevelType) {
        (receiver as FollowingNotificationsViewModel).onNotificationLevelClick(p0)
    }
}
