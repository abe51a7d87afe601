/*
 * Reads the given key from settings and returns its value, turning null, empty or whitespace-only
 * values into null.
 */
package unnamed

internal class NonBlankStringLookup2(private val settings: SettingsStore, private val key: String) : () -> Any? {
    override operator fun invoke(): Any? {
        val value = this.settings.getString(key)
        return if (value != null && !value.isBlank()) value else null
    }
}
