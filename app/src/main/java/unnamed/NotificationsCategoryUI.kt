/*
 * Holds one notifications category's label and icon resources plus counts of followed items and
 * those with notifications.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class NotificationsCategoryUI(
  @StringRes val labelResId: Int,
  @DrawableRes val iconResId: Int,
  val followedCount: Int,
  val followedWithNotificationsCount: Int,
  val category: NotificationsCategory,
)
