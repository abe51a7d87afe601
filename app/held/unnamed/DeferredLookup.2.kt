/*
 * Reads a boolean setting by key each time it is invoked.
 */
package unnamed

class DeferredLookup(
    private val source: SettingsStore,
    private val key: String
) : () -> Boolean {
    override fun invoke(): Boolean = source.getBoolean(key)
}
