/*
 * Supplies the string stored under a fixed key, or null when getString returns null.
 */
package unnamed

class StoredStringSupplier(
    val store: SettingsStore,
    val key: String,
) : () -> String? {
    override fun invoke(): String? = store.getString(key)
}
