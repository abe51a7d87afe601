/*
 * Deferred lookup that reads the boolean stored under key each time it is invoked.
 */
package unnamed

class LookupThunk5(
    private val source: SettingsStore,
    private val key: String,
) : () -> Any? {
    override fun invoke(): Any? {
        return source.getBoolean(key)
    }
}
