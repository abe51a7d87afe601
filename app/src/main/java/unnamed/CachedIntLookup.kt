/*
 * Returns the long stored under key, truncated to Int, or null when none.
 */
package unnamed

internal class CachedIntLookup(
    private val cache: SettingsStore,
    private val key: String
) : Function0<Int?> {
    override fun invoke() = cache.getLong(key)?.toInt()
}
