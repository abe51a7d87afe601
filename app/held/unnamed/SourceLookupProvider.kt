/*
 * Returns the boolean stored under the fixed key on every call.
 */
package unnamed

/** Lambda for settings lookup */
internal class SourceLookupProvider(
    private val source: SettingsStore,
    private val key: String,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return source.getBoolean(key)
    }
}
