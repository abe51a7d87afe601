/*
 * A function object that reads the boolean setting for one fixed key on every call.
 */
package unnamed

internal class StringLookupInvoker(
    private val lookup: SettingsStore,
    private val key: String
) : () -> Boolean {
    override fun invoke(): Boolean {
        return lookup.getBoolean(key)
    }
}
