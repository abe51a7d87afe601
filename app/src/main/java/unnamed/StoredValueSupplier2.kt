/*
 * Reads the Boolean stored under one fixed key on each call, which may be null.
 */
package unnamed

internal class StoredValueSupplier2(private val store: SettingsStore, private val key: String) : () -> Boolean? {
    override fun invoke(): Boolean? = store.getBoolean(key)
}
