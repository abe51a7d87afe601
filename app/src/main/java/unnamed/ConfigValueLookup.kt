/*
 * Reads a string setting for one key, treating missing or blank values as null.
 */
package unnamed

class ConfigValueLookup(val settingsStore: SettingsStore, val configKey: String) :
    Function0<String?> {
    override fun invoke(): String? {
        val value = settingsStore.getString(configKey)
        return if (value == null || value.isBlank()) null else value
    }
}
