/*
 * Exposes a single settings preference kept in the given key-value store under the key
 * font_settings.
 */
package unnamed

class FontSettingsStore(
    keyValueStore: KeyValueStore,
) {
    val fontSettings: SettingsPreference = SettingsPreference(
        keyValueStore,
        "font_settings",
    )
}
