/*
 * A function object that returns the store's boolean for a fixed, possibly null key.
 */
package unnamed

class KeyedStoreGetter(
    val store: SettingsStore,
    val key: String?,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return store.getBoolean(key)
    }
}
