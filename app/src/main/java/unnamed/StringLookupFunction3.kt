/*
 * Returns the Boolean stored under key in the settings store, or null.
 */
package unnamed

class StringLookupFunction3(val source: SettingsStore, val key: String) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return source.getBoolean(key)
    }
}
