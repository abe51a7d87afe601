/*
 * Returns the stored string for key, treating blank strings as null.
 */
package unnamed

internal class OptionalStringProvider(private val source: SettingsStore, private val key: String) : () -> String? {
    override fun invoke(): String? = source.getString(key)?.ifBlank { null }
}
