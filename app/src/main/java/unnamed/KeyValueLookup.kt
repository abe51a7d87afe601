/*
 * Callback that returns the store's boolean value for its captured key.
 */
package unnamed

class KeyValueLookup(val store: KeyValueStore, val key: String) : () -> Any? {
    override fun invoke(): Any? {
        return store.getBoolean(key)
    }
}
