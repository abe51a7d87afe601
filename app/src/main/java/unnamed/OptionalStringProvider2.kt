/*
 * Returns the setting for key, or null when missing, empty or only whitespace.
 */
package unnamed

internal class OptionalStringProvider2(private val prefs: SettingsStore, private val key: String) : Function0<String?> {
    override fun invoke(): String? {
        return prefs.getString(key)?.takeIf { it.isNotBlank() }
    }
}
