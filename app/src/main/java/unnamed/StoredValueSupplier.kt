/*
 * Reads the Boolean stored under key from the KeyValueStore each time it is invoked.
 */
package unnamed

internal class StoredValueSupplier(
    private val store: KeyValueStore,
    private val key: String,
) : () -> Boolean? {
    override fun invoke(): Boolean? = store.getBoolean(key)
}
