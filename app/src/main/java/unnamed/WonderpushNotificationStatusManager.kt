/*
 * Reports whether to prompt for notifications and switches the WonderPush subscription on or off.
 * stop subscribes and reset unsubscribes.
 */
package unnamed

import android.content.Context
import com.wonderpush.sdk.WonderPush
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.seconds

class WonderpushNotificationStatusManager(
    context: Context,
) : Resettable, NotificationStatusSource {
    /**
     * Cold flow, so each collector re-checks the system setting. When prompting, it stays open one
     * extra second before completing.
     */
    private val shouldShowPopup: Flow<Boolean> = flow {
        val shouldPrompt = !NotificationSettings.areNotificationsEnabled(NotificationSettings(context).manager)
        emit(shouldPrompt)
        if (shouldPrompt) delay(1.seconds)
    }

    override val status: Flow<Boolean>
        get() = shouldShowPopup

    override fun stop() {
        WonderPush.subscribeToNotifications()
    }

    override val isActive: Boolean
        get() = WonderPush.isSubscribedToNotifications()

    override fun reset() {
        WonderPush.unsubscribeFromNotifications()
    }
}
