/*
 * Reads the boolean stored under key from the settings store on each call.
 */
package unnamed

class CacheLookupInvoker(
    val cache: SettingsStore,
    val key: String,
) : () -> Boolean? {
    override fun invoke() = cache.getBoolean(key)
}
