/*
 * Reads the Boolean setting stored under one fixed key on each call.
 */
package unnamed

class StringSupplier(
    private val repository: SettingsStore,
    private val key: String
) : () -> Boolean {
    override fun invoke(): Boolean {
        return repository.getBoolean(key)
    }
}
