/*
 * Reads the Boolean stored under the given key on every invocation.
 */
package unnamed

class DeferredLookup6(
    private val source:SettingsStore,
    private val key: String
) : () -> Boolean? {
    override fun invoke(): Boolean? = source.getBoolean(key = key)
}
