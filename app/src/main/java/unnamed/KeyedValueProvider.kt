/*
 * Reads the boolean stored under its fixed key on every invoke.
 */
package unnamed

class KeyedValueProvider(private val store: SettingsStore, private val key: String) :
    () -> Any? {
    override fun invoke() = store.getBoolean(key)
}
