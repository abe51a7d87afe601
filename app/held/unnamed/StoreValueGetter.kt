/*
 * Reads the fixed key from the settings store anew on each call.
 */
package unnamed

class StoreValueGetter(
    val store: SettingsStore,
    val key: String
) : () -> Any? {

    override fun invoke(): Any? {
        return store.getValue(key)
    }
}
