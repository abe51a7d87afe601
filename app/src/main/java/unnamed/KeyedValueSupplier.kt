/*
 * Reads the boolean stored under its fixed key on every call.
 */
package unnamed

internal class KeyedValueSupplier(
    private val repository: SettingsStore,
    private val key: String
) : () -> Any? {

    override fun invoke(): Any? = repository.getBoolean(key)
}
