/*
 * Reads the nullable boolean for a fixed key from SettingsStore only when the function is invoked.
 */
package unnamed

class DeferredKeyLookup(
    val resolver: SettingsStore,
    val key: String,
) : () -> Boolean? {
    override fun invoke() = resolver.getBoolean(key)
}
