/*
 * Returns the SettingsStore boolean stored under key, read again on each call.
 */
package unnamed

class ResourceStringProvider(
    private val androidResourceResolver: SettingsStore,
    private val key: String
) : () -> Boolean
{
    override fun invoke(): Boolean {
        return androidResourceResolver.getBoolean(key)
    }
}
