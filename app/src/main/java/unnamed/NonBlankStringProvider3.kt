/*
 * Returns the setting stored under key, or null if it is absent, empty or whitespace.
 */
package unnamed

class NonBlankStringProvider3(private val source: SettingsStore, private val key: String) : () -> String? {
    override fun invoke(): String? {
        return source.getString(key)?.takeIf { it.isNotBlank() }
    }
}
