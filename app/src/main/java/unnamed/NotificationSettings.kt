package unnamed

import android.app.NotificationChannel
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The system's notification settings for the app.
 */
class NotificationSettings(context: Context) {
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    /** The app's notification channel with this id, null when none is set up. */
    fun getNotificationChannel(id: String): NotificationChannel? = manager.getNotificationChannel(id)

    companion object {
        fun areNotificationsEnabled(manager: NotificationManagerCompat): Boolean = manager.areNotificationsEnabled()
    }
}
