package unnamed

/**
 * The app's preferences as the push config initializer reads them (written from that caller; the held
 * PreferencesStore interface is another version of the name): its editor is the stored
 * "was_notification_channels_layout_sent" flag.
 */
class PreferencesStore(private val preferences: KeyValueStore) {
    fun getEditor(): BooleanSettingsPreference = BooleanSettingsPreference(preferences)
}
