package unnamed

/**
 * The app's preferences as the push config initializer reads them (the held
 * PreferencesStore interface is another version of the name): its editor is the stored
 * "was_notification_channels_layout_sent" flag; BettingEditorialContentManager reads and writes its betting switch.
 */
class PreferencesStore(private val preferences: KeyValueStore) {
    fun getEditor(): BooleanSettingsPreference = BooleanSettingsPreference(preferences)

    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = preferences.putBoolean(key, value)
}
