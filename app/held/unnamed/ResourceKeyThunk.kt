/*
 * Reads the boolean setting for resourceKey only when the function is invoked.
 */
package unnamed

class ResourceKeyThunk(
    val resourceLoader: SettingsStore,
    val resourceKey: String
) : () -> Boolean {
    override fun invoke(): Boolean = resourceLoader.getBoolean(resourceKey)
}
