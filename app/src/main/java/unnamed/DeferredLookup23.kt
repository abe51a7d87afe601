/*
 * Reads the boolean stored under a fixed key each time it is invoked.
 */
package unnamed

class DeferredLookup23(private val provider: SettingsStore, private val key: String) :
    () -> Any? {
    override fun invoke(): Any? = provider.getBoolean(key)
}
