/*
 * Reads the boolean setting stored under key each time it is invoked.
 */
package unnamed

internal class KeyedLookup(
    private val repository: SettingsStore,
    private val key: String,
) : () -> Any? {
    override fun invoke(): Any? = repository.getBoolean(key)
}
