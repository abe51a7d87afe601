/*
 * Reads the Long stored under key and narrows it to Int; null stays null.
 */
package unnamed

class CachedIntLookup2(val cache: SettingsStore, val key: String) : () -> Int? {
    override fun invoke(): Int? {
        return cache.getLong(key)?.toInt()
    }
}
