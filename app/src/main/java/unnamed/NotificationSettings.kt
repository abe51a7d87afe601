package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The system's notification settings for the app.
 */
class NotificationSettings(context: Context) {
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    companion object {
        fun areNotificationsEnabled(manager: NotificationManagerCompat): Boolean = manager.areNotificationsEnabled()
    }
}
