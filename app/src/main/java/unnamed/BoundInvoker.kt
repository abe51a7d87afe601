/*
 * Each call reads the bound key's boolean from the settings store.
 */
package unnamed

class BoundInvoker(private val repository: SettingsStore, private val key: String) : () -> Any? {
    override fun invoke(): Boolean? = repository.getBoolean(key)
}
