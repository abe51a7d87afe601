/*
 * Reads the Boolean stored under key each time; it may be null.
 */
package unnamed

class StoreKeyLookup2(
    private val store: SettingsStore,
    private val key: String,
) : () -> Boolean? {

    override fun invoke(): Boolean? {
        return store.getBoolean(key)
    }
}
