/*
 * Returns the store's string for the fixed key on each invocation.
 */
package unnamed

private class StoreStringLookup(
    private val store: KeyValueStore,
    private val key: String
) : () -> String? {
    override fun invoke(): String? = store.getString(key)
}
