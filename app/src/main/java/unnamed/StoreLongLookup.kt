/*
 * Reads a long for the fixed key, narrowed with toInt; null if absent.
 */
package unnamed

private class StoreLongLookup(
    private val store: KeyValueStore,
    private val key: String
) : () -> Int? {
    override fun invoke(): Int? = store.getLong(key)?.toInt()
}
