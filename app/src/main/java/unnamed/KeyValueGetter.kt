/*
 * Reads key from store through getLong, narrowing to Int; null passes through.
 */
package unnamed

internal class KeyValueGetter(val store: SettingsStore, val key: String) : () -> Int? {
    override fun invoke() = store.getLong(key)?.toInt()

}
