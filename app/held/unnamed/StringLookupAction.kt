/*
 * Reads the boolean stored under the fixed key on every invoke.
 */
package unnamed

class StringLookupAction(
    private val resolver: SettingsStore,
    private val key: String,
) : () -> Boolean {
    override fun invoke(): Boolean = resolver.getBoolean(key)
}
