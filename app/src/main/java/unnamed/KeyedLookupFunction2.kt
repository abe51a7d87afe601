/*
 * Reads the boolean under one fixed key from the SettingsStore on every call, and may return null.
 */
package unnamed

class KeyedLookupFunction2(private val source: SettingsStore, private val key: String) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return source.getBoolean(key)
    }
}
