/*
 * Callable that reads the Boolean stored under its key from SettingsStore.
 */
package unnamed

internal class CacheLookupFunction(
    private val cache: SettingsStore,
    private val key: String
) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return cache.getBoolean(key)
    }
}
