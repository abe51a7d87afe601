/*
 * Returns true only when levelToggles is non-null and every toggle is off; null gives false, and
 * an empty collection gives true.
 */
package unnamed

object NotificationUtils {

    fun areAllDisabled(notificationLevel: NotificationLevelState): Boolean = notificationLevel
        .levelToggles?.all { !it.value }
        ?: false
}
