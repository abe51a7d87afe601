/*
 * Exposes lastForceRequestOn, a nullable Long that is read and written through the
 * preferencesStore longPreference delegate.
 */
package unnamed

internal class NotificationPermissionStore(
    preferencesStore: PreferencesStore,
    private val preferences: StateHolder4,
    private val clock: CompletionListener
) {
    private var lastForceRequestOn: Long? by preferencesStore.longPreference("wonderpush_notification_permission_last_force_request_on")

}
