/*
 * Returns the store's string for its key on each call.
 */
package unnamed

class StoreValueSupplier(private val store: SettingsStore, private val key: String): () -> String? {
    override operator fun invoke(): String? = store.getString(key)
}
