/*
 * Defers reading a boolean setting for one key until invoked, returning it as Any?.
 */
package unnamed

internal class KeyLookupThunk(
    private val repository: SettingsStore,
    private val key: String,
) : () -> Any? {
    override fun invoke(): Any? {
        return repository.getBoolean(key)
    }
}
