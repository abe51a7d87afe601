/*
 * Reads the boolean stored under the given key each time it is invoked.
 */
package unnamed

class StoredValueSupplier3(
    private val storage: KeyValueStore,
    private val key: String,
) : () -> Boolean {

    override fun invoke(): Boolean = storage.getBoolean(key)
}
