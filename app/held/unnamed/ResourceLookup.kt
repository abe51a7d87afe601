/*
 * Reads the boolean stored under key from the settings store again on every call.
 */
package unnamed

internal class ResourceLookup(
    private val source: SettingsStore,
    private val key: String
) : () -> Boolean {
    override fun invoke(): Boolean = source.getBoolean(key)
}
