package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Whether the notifications popup should be shown (true while system notifications are disabled).
 */
interface NotificationStatusSource {
    val status: Flow<Boolean>
}
