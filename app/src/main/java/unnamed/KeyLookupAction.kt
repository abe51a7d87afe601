/*
 * Each call reads the boolean stored under key, which may be null.
 */
package unnamed

class KeyLookupAction(
    private val source: SettingsStore,
    private val key: String
) : () -> Boolean? {

    override fun invoke(): Boolean? {
        return source.getBoolean(key)
    }
}
