/*
 * Returns the store's Boolean, or null, for the fixed key on each call.
 */
package unnamed

class KeyValueGetter2(
    val store: KeyValueStore,
    val key: String,
) : () -> Boolean? {
    override fun invoke() = store.getBoolean(key)
}
