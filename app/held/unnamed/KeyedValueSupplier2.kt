/*
 * Reads the boolean stored under a fixed key on every call.
 */
package unnamed

class KeyedValueSupplier2(
    private val repository: SettingsStore,
    private val key: String
) : () -> Boolean {
    override fun invoke(): Boolean =
        repository.getBoolean(key)
}
