package unnamed

/**
 * The stored text size ("normal" or "large") under the "font_settings" key, in the form `TextSizeViewModel`
 * reads and writes it. The held FontSettingsStore.kt is this class in another version (a `SettingsPreference`
 * on another `PreferenceStore`).
 */
class FontSettingsStore(private val keyValueStore: KeyValueStore) {
    var fontSettings: String?
        get() = keyValueStore.getString("font_settings")
        // A null value removes the key instead of storing a null.
        set(value) = if (value == null) keyValueStore.remove("font_settings") else keyValueStore.putString("font_settings", value)
}
