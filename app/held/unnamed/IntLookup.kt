/*
 * Returns the store's long for key narrowed with toInt, or null when getLong returns null.
 */
package unnamed

internal class IntLookup(
    private val store: KVKeyValueStore,
    private val key: String,
) : () -> Int? {

    override fun invoke(): Int? = store.getLong(key)?.toInt()
}
