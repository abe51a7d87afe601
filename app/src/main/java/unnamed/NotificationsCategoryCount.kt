/*
 * Immutable holder of two counts, compared and copied by value.
 */
package unnamed

data class NotificationsCategoryCount(val itemCount: Int, val withNotificationCount: Int)
