/*
 * Reads a stored Long by key as an Int, or null.
 */
package unnamed

class StoredIntegerLookup(
    @JvmField val store: SettingsStore,
    @JvmField val key: String,
) : () -> Int? {
    override fun invoke(): Int? =
        store.getLong(key)?.toInt()
}
