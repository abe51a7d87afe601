/*
 * Returns the boolean setting stored under resourceKey on every invocation.
 */
package unnamed

class ResourceLookupThunk(
    val resourceLoader: SettingsStore,
    val resourceKey: String
) : () -> Boolean {
    override fun invoke(): Boolean = resourceLoader.getBoolean(resourceKey)
}
