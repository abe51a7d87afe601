/*
 * Wraps the view model's onNotificationLevelClick as a one-argument function object, so any caller
 * expecting a Function1 can pass a nullable notification level straight to it.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
class NotificationLevelClickHandler4 (
  viewModel: BaseViewModel3,
) : FunctionReferenceImpl(

  1,
  viewModel,
  BaseViewModel3::class.java,
  "onNotificationLevelClick",
  "onNotificationLevelClick(Lcom/example/mobile/kmm/feature/following/api/domain/notification/model/NotificationItemLevelType;)V",
  0,
), kotlin.jvm.functions.Function1<NotificationItemLevelType?, Unit> {
  override operator fun invoke (type: NotificationItemLevelType?): Unit {
    val level: NotificationItemLevelType? = type
    (receiver as BaseViewModel3).onNotificationLevelClick(level)
    return Unit
  }
}
