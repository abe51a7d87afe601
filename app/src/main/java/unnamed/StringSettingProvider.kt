/*
 * Returns the string stored under key, or null when it is absent, empty or blank.
 */
package unnamed

internal class StringSettingProvider(
    private val settings: SettingsStore,
    private val key: String
) : () -> String? {
    override fun invoke(): String? = settings.getString(key)?.takeIf { it.isNotBlank() }
}
