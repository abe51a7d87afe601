/*
 * Delays reading a boolean setting for a fixed key until it is invoked.
 */
package unnamed

class DeferredLookup18(
    private val lookup: SettingsStore,
    private val key: String,
) : () -> Any? {
    override fun invoke(): Any? {
        return lookup.getBoolean(this.key)
    }
}
